/*
 * Connects the views of a premium screen layout to the fields of OldPremiumBinding by looking each
 * view id up once at construction. The static table maps view ids to slots in the bindings array,
 * which mapBindings fills while walking the view tree, with slot 0 for the root. The dirty flag
 * only tracks whether a rebind is pending, since executeBindings has no expressions to evaluate
 * and setVariable accepts none.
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
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;

import viewmodel.PremiumViewModel;

/**
 * Maps the views of layout/activity_old_premium2 by id, as the data-binding compiler would; the
 * viewModel variable binds nothing.
 */
public final class ActivityOldPremium2Binding extends OldPremiumBinding {
    /**
     * Slots run 1 to 15; mapBindings is asked for 16 entries to leave slot 0 for the root view.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; any nonzero value means a rebind is pending. executeBindings
     * clears it to 0 and invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        // Every access to mDirtyFlags locks this binding, so a flag set on one thread is seen when
        // another thread checks it.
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

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, reporting that this binding has no variable with
        // that id.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void setViewModel(PremiumViewModel viewModel) {
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.playerView, 1);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.premiumButtonCloseOrganic, 2);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.txtDescription, 3);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnPrivacyOrganic, 4);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnTermsOrganic, 5);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnRestoreOrganic, 6);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.cardViewContinue, 7);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnSubscribe, 8);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnContinue, 9);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnContinueNonorganic, 10);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnPrivacyNonorganic, 11);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnTermsNonorganic, 12);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnNonorganicContinue, 13);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnNonorganic2PrivacyPolicy, 14);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnNonorganic2TermsofUse, 15);
    }

    public ActivityOldPremium2Binding(@NonNull View view) {
        // No component and no included layouts; the returned Object[16] is indexed by the slot
        // numbers in sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 16, null, sViewsWithIds));
    }

    private ActivityOldPremium2Binding(View view, Object[] bindings) {
        // Each cast must match the view type in the layout or construction throws
        // ClassCastException; arguments follow OldPremiumBinding's constructor order, not the slot
        // numbers, so slot 9 goes first and slot 1 thirteenth.
        super(view, (Button) bindings[9], (Button) bindings[10], (TextView) bindings[14],
                (TextView) bindings[15], (Button) bindings[13], (TextView) bindings[11],
                (TextView) bindings[4], (TextView) bindings[6], (LinearLayout) bindings[8],
                (TextView) bindings[12], (TextView) bindings[5], (MaterialCardView) bindings[7],
                (PlayerView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets data binding find it again from the view.
        view.setTag(com.ralreza.pelnovel.R.id.dataBinding, this);
        synchronized(this) {
            // Marked dirty and a rebind requested so executeBindings runs on the next frame and
            // clears the flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
