/*
 * Holds every view that one inflated paywall exposes to its screen and listeners, each a public
 * final field set once by the constructor from the views the subclass maps. Screens and listeners
 * read the fields directly instead of looking views up. Connecting a PremiumViewModel is left to
 * the concrete binding through setViewModel.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import viewmodel.PremiumViewModel;

/**
 * Binding of layout/activity_premium3 (PremiumActivity), the views the paywall reads; its views
 * are mapped by PremiumOrganicBinding.
 */
public abstract class PremiumBinding extends ViewDataBinding {
    @NonNull
    public final TextView body;
    @NonNull
    public final Button btnContinue;
    /**
     * A ConstraintLayout that acts as a button, where OldPremiumBinding has a Button under the
     * same name. Only View methods such as setting a click listener work on both.
     */
    @NonNull
    public final ConstraintLayout btnContinueNonorganic;
    @NonNull
    public final TextView btnNonorganic2PrivacyPolicy;
    @NonNull
    public final TextView btnNonorganic2Restore;
    @NonNull
    public final TextView btnNonorganic2TermsofUse;
    @NonNull
    public final ConstraintLayout btnNonorganicContinue;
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
    public final TextView cancel;
    /**
     * The card that CheckedChangeListener hands to PremiumActivity.onClick, so turning the trial
     * switch on follows the same path as tapping this card.
     */
    @NonNull
    public final MaterialCardView cardView2;
    @NonNull
    public final MaterialCardView cardView3;
    @NonNull
    public final MaterialCardView cardView5;
    @NonNull
    public final MaterialCardView cardViewContinue;
    /**
     * freeTrialSwitch and trialSwitch are two separate switches of the same type. A check listener
     * set on one never hears the other.
     */
    @NonNull
    public final SwitchMaterial freeTrialSwitch;
    @NonNull
    public final ConstraintLayout lytOrganic;
    /**
     * There are two PlayerView fields, this one and videoViewNonorganic2, and each shows only the
     * player set on it through setPlayer.
     */
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final TextView premiumButton;
    @NonNull
    public final ImageView premiumButtonCloseOrganic;
    @NonNull
    public final TextView tVPremiumDesc10;
    @NonNull
    public final TextView tVPremiumDesc13;
    @NonNull
    public final TextView tVPremiumDesc14;
    @NonNull
    public final SwitchMaterial trialSwitch;
    @NonNull
    public final PlayerView videoViewNonorganic2;

    /**
     * Takes the root and then 28 views in a fixed order. Many neighbours share TextView,
     * ConstraintLayout or MaterialCardView, so swapping two arguments still compiles but binds the
     * wrong view.
     */
    public PremiumBinding(View view, TextView body, Button btnContinue, ConstraintLayout btnContinueNonorganic,
            TextView btnNonorganic2PrivacyPolicy, TextView btnNonorganic2Restore, TextView btnNonorganic2TermsofUse,
            ConstraintLayout btnNonorganicContinue, TextView btnPrivacyNonorganic, TextView btnPrivacyOrganic,
            TextView btnRestoreOrganic, LinearLayout btnSubscribe, TextView btnTermsNonorganic,
            TextView btnTermsOrganic, TextView cancel, MaterialCardView cardView2,
            MaterialCardView cardView3, MaterialCardView cardView5, MaterialCardView cardViewContinue,
            SwitchMaterial freeTrialSwitch, ConstraintLayout lytOrganic, PlayerView playerView,
            TextView premiumButton, ImageView premiumButtonCloseOrganic, TextView tVPremiumDesc10,
            TextView tVPremiumDesc13, TextView tVPremiumDesc14, SwitchMaterial trialSwitch,
            PlayerView videoViewNonorganic2) {
        // No binding component and zero observed fields.
        super(null, view, 0);
        this.body = body;
        this.btnContinue = btnContinue;
        this.btnContinueNonorganic = btnContinueNonorganic;
        this.btnNonorganic2PrivacyPolicy = btnNonorganic2PrivacyPolicy;
        this.btnNonorganic2Restore = btnNonorganic2Restore;
        this.btnNonorganic2TermsofUse = btnNonorganic2TermsofUse;
        this.btnNonorganicContinue = btnNonorganicContinue;
        this.btnPrivacyNonorganic = btnPrivacyNonorganic;
        this.btnPrivacyOrganic = btnPrivacyOrganic;
        this.btnRestoreOrganic = btnRestoreOrganic;
        this.btnSubscribe = btnSubscribe;
        this.btnTermsNonorganic = btnTermsNonorganic;
        this.btnTermsOrganic = btnTermsOrganic;
        this.cancel = cancel;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.cardView5 = cardView5;
        this.cardViewContinue = cardViewContinue;
        this.freeTrialSwitch = freeTrialSwitch;
        this.lytOrganic = lytOrganic;
        this.playerView = playerView;
        this.premiumButton = premiumButton;
        this.premiumButtonCloseOrganic = premiumButtonCloseOrganic;
        this.tVPremiumDesc10 = tVPremiumDesc10;
        this.tVPremiumDesc13 = tVPremiumDesc13;
        this.tVPremiumDesc14 = tVPremiumDesc14;
        this.trialSwitch = trialSwitch;
        this.videoViewNonorganic2 = videoViewNonorganic2;
    }

    /**
     * Abstract, so each concrete binding decides how the view model reaches these views.
     */
    public abstract void setViewModel(PremiumViewModel viewModel);
}
