/*
 * Holds the 22 id-bearing views of layout activity_premium4 as final public fields, assigned once
 * in the constructor. ActivityPremium4Binding finds the views in the tree and passes them in. The
 * super call passes no binding component, the root view and zero observed local fields. That zero
 * matches the subclass's onFieldChange always returning false. The class is abstract, so it is
 * only ever created through that subclass.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of layout/activity_premium4 that Premium4Activity reads.
 */
public abstract class ActivityPremium4BindingBase extends ViewDataBinding {
    @NonNull
    public final Button btnStartPremium;
    @NonNull
    public final LinearLayout claimLayout;
    /**
     * The two cards are slots 2 and 4 in the subclass table; both are MaterialCardView, so a
     * layout change of either card's type breaks the cast there.
     */
    @NonNull
    public final MaterialCardView expandedCardView;
    /**
     * The three package prices are slots 3, 5 and 7, each cast to TextView.
     */
    @NonNull
    public final TextView firstPackagePrice;
    @NonNull
    public final ImageView imageClaim1;
    @NonNull
    public final ImageView imageClaim2;
    @NonNull
    public final ImageView imageClose;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final Button nextButton2;
    /**
     * Slots 6 and 8; these are LinearLayout containers, not buttons, so click handling is set on
     * the layout itself.
     */
    @NonNull
    public final LinearLayout onboardingWeeklyButtonW;
    @NonNull
    public final LinearLayout onboardingYearlyButtonW;
    /**
     * Slot 22, the highest slot, which fixes the array size of 23 in the subclass.
     */
    @NonNull
    public final TextView privacyPolicyLink;
    /**
     * Slot 9; its checked child is read from this field.
     */
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView secondPackagePrice;
    @NonNull
    public final MaterialCardView shrunkCardView;
    @NonNull
    public final TextView textClaim;
    @NonNull
    public final TextView textPremiumJt;
    @NonNull
    public final TextView textPremiumJt2;
    @NonNull
    public final TextView textTermsPremium;
    @NonNull
    public final TextView textTermsPremium2;
    @NonNull
    public final TextView textTermsPremium4;
    @NonNull
    public final TextView thirdPackagePrice;

    public ActivityPremium4BindingBase(View view, Button btnStartPremium, LinearLayout claimLayout, MaterialCardView expandedCardView,
            TextView firstPackagePrice, ImageView imageClaim1, ImageView imageClaim2,
            ImageView imageClose, Button nextButton, Button nextButton2,
            LinearLayout onboardingWeeklyButtonW, LinearLayout onboardingYearlyButtonW, TextView privacyPolicyLink,
            RadioGroup radioGroup, TextView secondPackagePrice, MaterialCardView shrunkCardView,
            TextView textClaim, TextView textPremiumJt, TextView textPremiumJt2,
            TextView textTermsPremium, TextView textTermsPremium2, TextView textTermsPremium4,
            TextView thirdPackagePrice) {
        // No binding component and 0 observable local fields, since the layout binds no data.
        super(null, view, 0);
        this.btnStartPremium = btnStartPremium;
        this.claimLayout = claimLayout;
        this.expandedCardView = expandedCardView;
        this.firstPackagePrice = firstPackagePrice;
        this.imageClaim1 = imageClaim1;
        this.imageClaim2 = imageClaim2;
        this.imageClose = imageClose;
        this.nextButton = nextButton;
        this.nextButton2 = nextButton2;
        this.onboardingWeeklyButtonW = onboardingWeeklyButtonW;
        this.onboardingYearlyButtonW = onboardingYearlyButtonW;
        this.privacyPolicyLink = privacyPolicyLink;
        this.radioGroup = radioGroup;
        this.secondPackagePrice = secondPackagePrice;
        this.shrunkCardView = shrunkCardView;
        this.textClaim = textClaim;
        this.textPremiumJt = textPremiumJt;
        this.textPremiumJt2 = textPremiumJt2;
        this.textTermsPremium = textTermsPremium;
        this.textTermsPremium2 = textTermsPremium2;
        this.textTermsPremium4 = textTermsPremium4;
        this.thirdPackagePrice = thirdPackagePrice;
    }
}
