/*
 * Holds the views that one inflated old paywall layout exposes to its screen and listeners, each
 * as a final field set once by the constructor. A concrete subclass finds the views and passes
 * them in. The screen then reads the public fields directly and hands over its PremiumViewModel
 * through setViewModel.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;

import viewmodel.PremiumViewModel;

/**
 * Binding of layout/activity_old_premium2 (OldPremium2Activity): the views the old paywall and its
 * listeners read.
 */
public abstract class OldPremiumBinding extends ViewDataBinding {
    @NonNull
    public final Button btnContinue;
    /**
     * btnContinueNonorganic and btnNonorganicContinue are Buttons here but ConstraintLayouts in
     * PremiumBinding, so code shared by both screens can treat them only as plain Views.
     */
    @NonNull
    public final Button btnContinueNonorganic;
    @NonNull
    public final TextView btnNonorganic2PrivacyPolicy;
    @NonNull
    public final TextView btnNonorganic2TermsofUse;
    @NonNull
    public final Button btnNonorganicContinue;
    @NonNull
    public final TextView btnPrivacyNonorganic;
    @NonNull
    public final TextView btnPrivacyOrganic;
    @NonNull
    public final TextView btnRestoreOrganic;
    @NonNull
    public final LinearLayout btnSubscribe;
    @NonNull
    public final TextView btnTermsNonorganic;
    @NonNull
    public final TextView btnTermsOrganic;
    @NonNull
    public final MaterialCardView cardViewContinue;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ImageView premiumButtonCloseOrganic;
    @NonNull
    public final TextView txtDescription;

    /**
     * The argument order must match what the subclass passes. Several neighbours share a type
     * (TextView, Button), so a swapped pair still compiles but binds the wrong view.
     */
    public OldPremiumBinding(View view, Button btnContinue, Button btnContinueNonorganic, TextView btnNonorganic2PrivacyPolicy,
            TextView btnNonorganic2TermsofUse, Button btnNonorganicContinue, TextView btnPrivacyNonorganic,
            TextView btnPrivacyOrganic, TextView btnRestoreOrganic, LinearLayout btnSubscribe,
            TextView btnTermsNonorganic, TextView btnTermsOrganic, MaterialCardView cardViewContinue,
            PlayerView playerView, ImageView premiumButtonCloseOrganic, TextView txtDescription) {
        // No binding component and zero observed fields, so nothing here is watched for changes.
        super(null, view, 0);
        this.btnContinue = btnContinue;
        this.btnContinueNonorganic = btnContinueNonorganic;
        this.btnNonorganic2PrivacyPolicy = btnNonorganic2PrivacyPolicy;
        this.btnNonorganic2TermsofUse = btnNonorganic2TermsofUse;
        this.btnNonorganicContinue = btnNonorganicContinue;
        this.btnPrivacyNonorganic = btnPrivacyNonorganic;
        this.btnPrivacyOrganic = btnPrivacyOrganic;
        this.btnRestoreOrganic = btnRestoreOrganic;
        this.btnSubscribe = btnSubscribe;
        this.btnTermsNonorganic = btnTermsNonorganic;
        this.btnTermsOrganic = btnTermsOrganic;
        this.cardViewContinue = cardViewContinue;
        this.playerView = playerView;
        this.premiumButtonCloseOrganic = premiumButtonCloseOrganic;
        this.txtDescription = txtDescription;
    }

    /**
     * Abstract, so what the view model drives is decided by the concrete binding; this base stores
     * nothing for it.
     */
    public abstract void setViewModel(PremiumViewModel viewModel);
}
