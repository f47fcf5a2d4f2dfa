/*
 * Maps layout resource ids to their generated binding classes for Android data binding, and maps
 * root-view tags back to layout ids. The static table turns each layout id into a small code from
 * 1 to 13. getDataBinder switches on that code, then requires the root view's tag to equal the
 * matching "layout/<name>_0" string before it builds the binding. getLayoutId does the reverse
 * lookup from tag to layout. Layouts missing from the table give null or 0, and
 * collectDependencies adds the base adapters mapper.
 */
package com.ralreza.pelnovel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ActivityOldPremium2Binding;
import binding.ActivityPremium2Binding;
import binding.PremiumOrganicBinding;
import binding.PremiumVideoBinding;
import binding.PermissionDialogBinding;
import binding.RateDialogBinding;

import databinding.ActivityPremium4Binding;
import databinding.ActivitySpecialOffer2Binding;
import databinding.OfferPaywallBinding;
import databinding.Premium5ActivityBinding;
import databinding.PremiumCampaignBinding;

import ef.ActivityChoiceBinding;
import ef.ActivityEmergencyBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * Maps a layout resource id to a local case code. Codes start at 1 because SparseIntArray.get
	 * returns 0 for a missing key, so 0 means the layout is not in this table; the initial
	 * capacity equals the 13 entries.
	 */
	public static final SparseIntArray layoutCodes = new SparseIntArray(13);

	static {
		layoutCodes.put(R.layout.activity_old_premium2, 1);
		layoutCodes.put(R.layout.activity_premium, 2);
		layoutCodes.put(R.layout.activity_premium2, 3);
		layoutCodes.put(R.layout.activity_premium3, 4);
		layoutCodes.put(R.layout.dialog_rate, 5);
		layoutCodes.put(R.layout.dialog_warning, 6);
		layoutCodes.put(R.layout.activity_choice, 7);
		layoutCodes.put(R.layout.activity_emergency, 8);
		layoutCodes.put(R.layout.activity_premium4, 9);
		layoutCodes.put(R.layout.activity_premium5, 10);
		layoutCodes.put(R.layout.activity_premium_campaign, 11);
		layoutCodes.put(R.layout.activity_special_offer_2, 12);
		layoutCodes.put(R.layout.offer_paywall, 13);
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		// Sized for its single entry, the mapper from the data binding base adapters library.
		final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, final View view, final int layoutId) {
		// Example: R.layout.dialog_rate yields code 5, and a view tagged "layout/dialog_rate_0"
		// then gets a RateDialogBinding; any unlisted id yields 0 and falls through to the null at
		// the end.
		int localizedLayoutId = layoutCodes.get(layoutId);
		if(localizedLayoutId > 0) {
			// The generated layout stores its name on the root view's tag; without a tag the view
			// cannot be matched to a layout, so this fails instead of returning null.
			final Object tag = view.getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch(localizedLayoutId) {
				case 1: {
					// The constant is on the left of equals, so a tag of another type fails the
					// test and reaches the throw below, as does a tag for a different layout; the
					// message includes the received tag.
					if("layout/activity_old_premium2_0".equals(tag)) {
						return new ActivityOldPremium2Binding(view);
					}
					throw new IllegalArgumentException("The tag for activity_old_premium2 is invalid. Received: " + tag);
				}
				case 2: {
					if("layout/activity_premium_0".equals(tag)) {
						return new PremiumVideoBinding(view);
					}
					throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
				}
				case 3: {
					if("layout/activity_premium2_0".equals(tag)) {
						return new ActivityPremium2Binding(view);
					}
					throw new IllegalArgumentException("The tag for activity_premium2 is invalid. Received: " + tag);
				}
				case 4: {
					if("layout/activity_premium3_0".equals(tag)) {
						return new PremiumOrganicBinding(view);
					}
					throw new IllegalArgumentException("The tag for activity_premium3 is invalid. Received: " + tag);
				}
				case 5: {
					if("layout/dialog_rate_0".equals(tag)) {
						return new RateDialogBinding(view);
					}
					throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
				}
				case 6: {
					if("layout/dialog_warning_0".equals(tag)) {
						return new PermissionDialogBinding(view);
					}
					throw new IllegalArgumentException("The tag for dialog_warning is invalid. Received: " + tag);
				}
				case 7: {
					if("layout/activity_choice_0".equals(tag)) {
						return new ActivityChoiceBinding(view);
					}
					throw new IllegalArgumentException("The tag for activity_choice is invalid. Received: " + tag);
				}
				case 8: {
					if("layout/activity_emergency_0".equals(tag)) {
						return new ActivityEmergencyBinding(view);
					}
					throw new IllegalArgumentException("The tag for activity_emergency is invalid. Received: " + tag);
				}
				case 9: {
					if("layout/activity_premium4_0".equals(tag)) {
						return new ActivityPremium4Binding(view);
					}
					throw new IllegalArgumentException("The tag for activity_premium4 is invalid. Received: " + tag);
				}
				case 10: {
					if("layout/activity_premium5_0".equals(tag)) {
						return new Premium5ActivityBinding(view);
					}
					throw new IllegalArgumentException("The tag for activity_premium5 is invalid. Received: " + tag);
				}
				case 11: {
					if("layout/activity_premium_campaign_0".equals(tag)) {
						return new PremiumCampaignBinding(view);
					}
					throw new IllegalArgumentException("The tag for activity_premium_campaign is invalid. Received: " + tag);
				}
				case 12: {
					if("layout/activity_special_offer_2_0".equals(tag)) {
						return new ActivitySpecialOffer2Binding(view);
					}
					throw new IllegalArgumentException("The tag for activity_special_offer_2 is invalid. Received: " + tag);
				}
				case 13: {
					if("layout/offer_paywall_0".equals(tag)) {
						return new OfferPaywallBinding(view);
					}
					throw new IllegalArgumentException("The tag for offer_paywall is invalid. Received: " + tag);
				}
			}
		}
		// Reached only when the layout id is not in the table; null tells the caller that this
		// mapper has no binding for it.
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		// An empty array has no root view to inspect.
		if(views.length == 0) {
			return null;
		}
		int localizedLayoutId = layoutCodes.get(layoutId);
		if(localizedLayoutId > 0) {
			// Only the first view's tag is checked, and only for layouts in the table; every path
			// through this method ends in null or this exception.
			if(views[0].getTag() == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		// The tags checked above, back to their layouts; any other tag yields 0.
		if(tag == null) {
			// A null tag has to be handled first, because a switch on a null String throws
			// NullPointerException.
			return 0;
		}
		switch(tag) {
			case "layout/activity_old_premium2_0": return R.layout.activity_old_premium2;
			case "layout/activity_premium_0": return R.layout.activity_premium;
			case "layout/activity_premium2_0": return R.layout.activity_premium2;
			case "layout/activity_premium3_0": return R.layout.activity_premium3;
			case "layout/dialog_rate_0": return R.layout.dialog_rate;
			case "layout/dialog_warning_0": return R.layout.dialog_warning;
			case "layout/activity_choice_0": return R.layout.activity_choice;
			case "layout/activity_emergency_0": return R.layout.activity_emergency;
			case "layout/activity_premium4_0": return R.layout.activity_premium4;
			case "layout/activity_premium5_0": return R.layout.activity_premium5;
			case "layout/activity_premium_campaign_0": return R.layout.activity_premium_campaign;
			case "layout/activity_special_offer_2_0": return R.layout.activity_special_offer_2;
			case "layout/offer_paywall_0": return R.layout.offer_paywall;
		}
		return 0;
	}

	@Override
	public String convertBrIdToString(int localId) {
		// No binding variable of this app is looked up by id; _all comes from the base adapters mapper.
		return null;
	}
}
