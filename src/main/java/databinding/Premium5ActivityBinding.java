/*
 * Finds twelve views of the premium screen once, while the binding is built, and passes them to
 * the base class: a back image, two buttons and three package groups. Each group is a container, a
 * background view and a text. The layout has no variables or observed fields, so the binding only
 * tracks a dirty flag. The constructor sets the flag and requests a rebind, and executeBindings
 * clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_premium5 (Premium5Activity): maps its views by id, as the data-
 * binding compiler would.
 */
public final class Premium5ActivityBinding extends Premium5ActivityBindingBase {
    /**
     * Slots 1 to 12 are taken, slot 0 is the root, so mapBindings is asked for 13. Each package
     * uses three adjacent slots: package 1 uses 2, 3 and 4.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Cleared only by executeBindings; invalidateAll and the constructor set it back to 1.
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
        // Always false, because the layout has no variables to receive.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnBack, 1);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.lytPackage1, 2);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.packageBackground1, 3);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.packageText1, 4);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.lytPackage2, 5);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.packageBackground2, 6);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.packageText2, 7);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.lytPackage3, 8);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.packageBackground3, 9);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.packageText3, 10);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnContinue, 11);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnCancelAnytime, 12);
    }

    public Premium5ActivityBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 13, null, sViewsWithIds));
    }

    private Premium5ActivityBinding(View view, Object[] bindings) {
        // The base constructor groups the views by kind, so slots are passed out of order.
        // btnCancelAnytime, slot 12, comes second. The three containers take slots 2, 5 and 8,
        // then the backgrounds 3, 6 and 9, then the texts 4, 7 and 10.
        super(view, (ImageView) bindings[1], (TextView) bindings[12], (Button) bindings[11],
                (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[8],
                (View) bindings[3], (View) bindings[6], (View) bindings[9],
                (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the library can look it up from the view.
        view.setTag(com.ralreza.pelnovel.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
