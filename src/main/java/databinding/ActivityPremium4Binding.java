/*
 * Binds the views of layout activity_premium4 to the typed fields of ActivityPremium4BindingBase.
 * The static table sViewsWithIds gives each view id a slot from 1 to 22.
 * ViewDataBinding.mapBindings walks the view tree into an array of 23 slots, with slot 0 for the
 * root. The private constructor casts each slot and passes it up. The layout has no variables, so
 * the dirty-flag methods only record whether a rebind is pending, and executeBindings just clears
 * that state.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout/activity_premium4 (Premium4Activity): maps its views by id, as the data-
 * binding compiler would.
 */
public final class ActivityPremium4Binding extends ActivityPremium4BindingBase {
    /**
     * Maps each view id to its slot in the array from mapBindings; every slot must stay below 23,
     * the size passed in the public constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so a binding counts as pending until executeBindings first runs; all
     * reads and writes lock on this.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no variables or expressions to apply, binding consists only of marking the
            // state clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending; for example, 1 from invalidateAll returns true
            // until executeBindings resets it to 0.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, meaning "rebind everything".
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // False for every id, since the layout declares no variables.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False always: the binding observes no fields, matching the 0 passed to the super
        // constructor.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.imageClose, 1);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.expandedCardView, 2);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.firstPackagePrice, 3);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.shrunkCardView, 4);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.secondPackagePrice, 5);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.onboardingWeeklyButtonW, 6);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.thirdPackagePrice, 7);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.onboardingYearlyButtonW, 8);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.radioGroup, 9);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.claimLayout, 10);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.imageClaim1, 11);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.textClaim, 12);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.imageClaim2, 13);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.nextButton, 14);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.nextButton2, 15);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnStartPremium, 16);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.textPremiumJt, 17);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.textPremiumJt2, 18);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.textTermsPremium, 19);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.textTermsPremium2, 20);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.textTermsPremium4, 21);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.privacyPolicyLink, 22);
    }

    public ActivityPremium4Binding(@NonNull View view) {
        // 23 is one more than the highest slot in sViewsWithIds (22), leaving slot 0 for the root;
        // null includes means the layout has no included layouts.
        this(view, ViewDataBinding.mapBindings(null, view, 23, null, sViewsWithIds));
    }

    private ActivityPremium4Binding(View view, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order; for
        // example, btnStartPremium is slot 16 but the first argument, and thirdPackagePrice, slot
        // 7, is the last. A view of another type in a slot fails its cast with ClassCastException.
        super(view, (Button) bindings[16], (LinearLayout) bindings[10], (MaterialCardView) bindings[2],
                (TextView) bindings[3], (ImageView) bindings[11], (ImageView) bindings[13],
                (ImageView) bindings[1], (Button) bindings[14], (Button) bindings[15],
                (LinearLayout) bindings[6], (LinearLayout) bindings[8], (TextView) bindings[22],
                (RadioGroup) bindings[9], (TextView) bindings[5], (MaterialCardView) bindings[4],
                (TextView) bindings[12], (TextView) bindings[17], (TextView) bindings[18],
                (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21],
                (TextView) bindings[7]);
        ((ScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so it can be looked up again
        // from the view.
        view.setTag(com.ralreza.pelnovel.R.id.dataBinding, this);
        synchronized(this) {
            // Everything is marked dirty before requestRebind schedules the pass that runs
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
