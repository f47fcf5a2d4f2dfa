/*
 * Finds the campaign screen's back image, continue button and price text once, and passes them to
 * the base class. No variables or observed fields exist. The constructor marks the binding dirty
 * and requests a rebind, and executeBindings only clears the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_premium_campaign (PremiumCampaignActivity): maps its views by id, as
 * the data-binding compiler would.
 */
public final class PremiumCampaignBinding extends PremiumCampaignBindingBase {
    /**
     * Three ids take slots 1 to 3 after the root in slot 0, so mapBindings is asked for 4 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; hasPendingBindings reads it under the same lock that
     * writes it.
     */
    public long mDirtyFlags = -1L;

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

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // False for any id, since the layout declares no variables.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnBack, 1);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.tvOfferPrice, 2);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnContinue, 3);
    }

    public PremiumCampaignBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private PremiumCampaignBinding(View view, Object[] bindings) {
        // Passed in base constructor order: tvOfferPrice, slot 2, comes last, after btnContinue in
        // slot 3.
        super(view, (ImageView) bindings[1], (Button) bindings[3], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the library return this binding for the root view.
        view.setTag(com.ralreza.pelnovel.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
