/*
 * Holds the purchase button, the terms text and the offer reason container of the paywall as final
 * fields. The subclass constructor assigns them once, after finding and casting them.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/offer_paywall that SpecialOfferActivity and its offerings callback read.
 */
public abstract class OfferPaywallBindingBase extends ViewDataBinding {
    @NonNull
    public final Button purchaseButton;
    @NonNull
    public final TextView textTermsPremium2;
    @NonNull
    public final LinearLayout theReasonForOfferLayout;

    public OfferPaywallBindingBase(View view, Button purchaseButton, TextView textTermsPremium2, LinearLayout theReasonForOfferLayout) {
        // Zero observed local fields, matching the subclass's onFieldChange, which always returns
        // false.
        super(null, view, 0);
        this.purchaseButton = purchaseButton;
        this.textTermsPremium2 = textTermsPremium2;
        this.theReasonForOfferLayout = theReasonForOfferLayout;
    }
}
