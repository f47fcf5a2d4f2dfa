/*
 * Finds the three paywall views once, while the binding is built, and passes them to the base
 * class. With no variables or observed fields, the binding only tracks a dirty flag. The
 * constructor sets the flag and requests a rebind, and executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/offer_paywall (SpecialOfferActivity): maps its views by id, as the data-
 * binding compiler would.
 */
public final class OfferPaywallBinding extends OfferPaywallBindingBase {
    /**
     * Slots start at 1 because slot 0 holds the root; the highest slot is 3, so mapBindings is
     * asked for 4.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; the constructor sets it to 1 before it is ever read.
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
        // Always false: this layout takes no variables.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.purchaseButton, 1);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.theReasonForOfferLayout, 2);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.textTermsPremium2, 3);
    }

    public OfferPaywallBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private OfferPaywallBinding(View view, Object[] bindings) {
        // Arguments follow the base constructor's order rather than slot order: textTermsPremium2
        // is slot 3 but passed second, and theReasonForOfferLayout, slot 2, is passed last.
        super(view, (Button) bindings[1], (TextView) bindings[3], (LinearLayout) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can return it for that view later.
        view.setTag(com.ralreza.pelnovel.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
