/*
 * Maps the 64 tagged views of a premium screen layout into an array by the indices in
 * sViewsWithIds. It passes 28 of them by position to the base class and casts the rest only to
 * confirm their types. Construction then clears the root's tag, stores the binding on the view and
 * sets the dirty flag so a rebind is queued. The dirty flag is the only mutable state: the
 * constructor and invalidateAll set it, hasPendingBindings tests it and executeBindings clears it.
 * No variable or observable field changes any view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import viewmodel.PremiumViewModel;

/**
 * Binding for a layout of 65 views: the root at index 0 and 64 mapped views at indices 1 to 64.
 */
public final class PremiumOrganicBinding extends PremiumBinding {
    /**
     * Each index must be unique and below the count passed to mapBindings in the constructor,
     * 65. The root is never listed here because index 0 belongs to it.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with every bit set, so a pending rebind is reported before the first
     * executeBindings; hasPendingBindings treats any nonzero value as pending.
     */
    public long mDirtyFlags = -1L;

    /**
     * Only clears the flag and writes nothing to any view, so a queued rebind ends here and
     * hasPendingBindings turns false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the flag rather than OR-ing into it, then asks the base class to queue a pass
     * that will call executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, telling callers that this binding declares no variable with that
     * id, so a generic setVariable call has no effect.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Never reports a change; with zero observable fields given to the superclass, no field change
     * can force a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(PremiumViewModel viewModel) {
    }

    // Position of each tagged view in the bindings array
    static {
        // A view whose id is absent from the inflated layout leaves its slot null, and the
        // constructor's casts accept null, so only a view of the wrong type fails.
        sViewsWithIds = new SparseIntArray();
        // Example: lytOrganic maps to 1, so mapBindings puts that layout in bindings[1], which the
        // constructor casts to ConstraintLayout and passes as the twentieth base-class argument.
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.lytOrganic, 1);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnRestoreOrganic, 2);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.tVPremiumDesc3, 3);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.imageView12, 4);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.imageView11, 5);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.textView15, 6);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.textView14, 7);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.textView16, 8);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.premiumButtonCloseOrganic, 9);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.textView8Organic, 10);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.imageView10, 11);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnPrivacyOrganic, 12);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnTermsOrganic, 13);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.cardView, 14);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.freeTrialSwitch, 15);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.tVPremiumDesc8, 16);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.cardView2, 17);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.cardView5, 18);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.imageView13, 19);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.tVPremiumDesc15, 20);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.tVPremiumDesc14, 21);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.tVPremiumDesc10, 22);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.cardView3, 23);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.tVPremiumDesc12, 24);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.tVPremiumDesc13, 25);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.textView12, 26);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.cardViewContinue, 27);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.premiumButton, 28);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.lytNonorganic, 29);
        // Player views sit at 30, 45 and 63; slots 45 and 63 go to the base class, while slot 30
        // is only type-checked.
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.premiumVideoPlayer, 30);
        // Guidelines at 31, 32, 53 and 54 must stay Guideline views, since the constructor casts
        // those slots to that type.
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.horizontal1, 31);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.horizontal2, 32);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.textView8, 33);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnTermsNonorganic, 34);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnPrivacyNonorganic, 35);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnRestoreNonorganic, 36);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnContinueNonorganic, 37);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnContinueText, 38);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.imageView5, 39);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.imageView6, 40);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.imageView7, 41);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.lytNonOrganicDescription, 42);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.textView13, 43);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.lytNonorganic2, 44);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.videoViewNonorganic2, 45);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.view5, 46);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnNonorganic2TermsofUse, 47);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnNonorganic2PrivacyPolicy, 48);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnNonorganic2Restore, 49);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnNonorganicContinue, 50);
        // The plain text id still needs its own index, 51, so it does not collide with another
        // view.
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.text, 51);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.campaignDescription2, 52);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.guideline6, 53);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.guideline5, 54);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.textView17, 55);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.imageView17, 56);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.imageView8, 57);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.imageView9, 58);
        // body at 59 and btnContinue at 60 become the first two base-class arguments, as a
        // TextView and a Button.
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.body, 59);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnContinue, 60);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnSubscribe, 61);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.cancel, 62);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.playerView, 63);
        // The highest index, 64, is one less than the count of 65 and is the largest slot the
        // array can hold.
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.trialSwitch, 64);
    }

    /**
     * Entry point for an already inflated view; the private constructor does the casting once the
     * array is built.
     */
    public PremiumOrganicBinding(@NonNull View view) {
        // The array has 65 slots: one for the root at index 0 plus the 64 mapped views. Adding an
        // entry to sViewsWithIds means raising this count.
        this(view, ViewDataBinding.mapBindings(null, view, 65, null, sViewsWithIds));
    }

    /**
     * A view of the wrong type in any slot makes its cast throw ClassCastException here, before
     * any tag is set or rebind queued.
     */
    private PremiumOrganicBinding(View view, Object[] bindings) {
        // The 28 views are matched to the base constructor by position, not by name, so a
        // reordered index hands a different view to that parameter. A type mismatch throws, but
        // views of the same type do not: bindings[15] is freeTrialSwitch and bindings[64] is
        // trialSwitch, both SwitchMaterial, so swapping them would compile and run.
        super(view, (TextView) bindings[59], (Button) bindings[60], (ConstraintLayout) bindings[37],
                (TextView) bindings[48], (TextView) bindings[49], (TextView) bindings[47],
                (ConstraintLayout) bindings[50], (TextView) bindings[35], (TextView) bindings[12],
                (TextView) bindings[2], (LinearLayout) bindings[61], (TextView) bindings[34],
                (TextView) bindings[13], (TextView) bindings[62], (MaterialCardView) bindings[17],
                (MaterialCardView) bindings[23], (MaterialCardView) bindings[18], (MaterialCardView) bindings[27],
                (SwitchMaterial) bindings[15], (ConstraintLayout) bindings[1], (PlayerView) bindings[63],
                (TextView) bindings[28], (ImageView) bindings[9], (TextView) bindings[22],
                (TextView) bindings[25], (TextView) bindings[21], (SwitchMaterial) bindings[64],
                (PlayerView) bindings[45]);
        // Type checks for views the base class does not keep
        TextView btnContinueText = (TextView) bindings[38];
        TextView btnRestoreNonorganic = (TextView) bindings[36];
        TextView campaignDescription2 = (TextView) bindings[52];
        MaterialCardView cardView = (MaterialCardView) bindings[14];
        Guideline guideline5 = (Guideline) bindings[54];
        Guideline guideline6 = (Guideline) bindings[53];
        Guideline horizontal1 = (Guideline) bindings[31];
        Guideline horizontal2 = (Guideline) bindings[32];
        ImageView imageView10 = (ImageView) bindings[11];
        ImageView imageView11 = (ImageView) bindings[5];
        ImageView imageView12 = (ImageView) bindings[4];
        ImageView imageView13 = (ImageView) bindings[19];
        ImageView imageView17 = (ImageView) bindings[56];
        ImageView imageView5 = (ImageView) bindings[39];
        ImageView imageView6 = (ImageView) bindings[40];
        ImageView imageView7 = (ImageView) bindings[41];
        ImageView imageView8 = (ImageView) bindings[57];
        ImageView imageView9 = (ImageView) bindings[58];
        ConstraintLayout lytNonOrganicDescription = (ConstraintLayout) bindings[42];
        ConstraintLayout lytNonorganic = (ConstraintLayout) bindings[29];
        ConstraintLayout lytNonorganic2 = (ConstraintLayout) bindings[44];
        PlayerView premiumVideoPlayer = (PlayerView) bindings[30];
        TextView premiumDesc12 = (TextView) bindings[24];
        TextView premiumDesc15 = (TextView) bindings[20];
        TextView premiumDesc3 = (TextView) bindings[3];
        TextView premiumDesc8 = (TextView) bindings[16];
        TextView text = (TextView) bindings[51];
        TextView textView12 = (TextView) bindings[26];
        TextView textView13 = (TextView) bindings[43];
        TextView textView14 = (TextView) bindings[7];
        TextView textView15 = (TextView) bindings[6];
        TextView textView16 = (TextView) bindings[8];
        TextView textView17 = (TextView) bindings[55];
        TextView textView8 = (TextView) bindings[33];
        TextView textView8Organic = (TextView) bindings[10];
        // view5 is cast only to View, which every view passes, so its slot accepts any view type.
        View view5 = (View) bindings[46];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root under R.id.dataBinding for lookup from that view; the
        // line above clears the plain tag on the root, cast from slot 0.
        view.setTag(com.ralreza.pelnovel.R.id.dataBinding, this);
        synchronized(this) {
            // Set under the lock before requestRebind, so hasPendingBindings already reports true
            // when the rebind is queued.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

}
