/*
 * Binds a dialog layout with a RelativeLayout root, a close button, a header image, title and
 * message texts and five rate buttons. Seven views go by position to the base class, which exposes
 * them as fields; the header and the two texts are cast only to check their types. The dirty flag
 * follows one cycle: set on construction and by invalidateAll, cleared by executeBindings, with
 * nonzero meaning pending.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public final class RateDialogBinding extends RateDialogBindingBase {
    public static final SparseIntArray sViewsWithIds;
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
        // Returns true for every id without storing anything, so callers are told the variable was
        // taken while no view changes.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnClose, 1);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.ivDialogHeader, 2);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.tvDialogTitle, 3);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.tvDialogMessage, 4);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnRate1, 5);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnRate2, 6);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnRate3, 7);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnRate4, 8);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnRate5, 9);
    }

    public RateDialogBinding(@NonNull View view) {
        // Ten slots: the root at 0 and the nine ids at 1 to 9.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, sViewsWithIds));
    }

    private RateDialogBinding(View view, Object[] bindings) {
        // Arguments go by position: bindings[1] is btnClose, bindings[5] to [9] are btnRate1 to
        // btnRate5 in order, and the root comes last from slot 0 as a RelativeLayout.
        super(view, (ImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (RelativeLayout) bindings[0]);
        // Type checks for views the base class does not keep
        AppCompatImageView ivDialogHeader = (AppCompatImageView) bindings[2];
        TextView tvDialogMessage = (TextView) bindings[4];
        TextView tvDialogTitle = (TextView) bindings[3];
        rootLayout.setTag(null);
        view.setTag(com.ralreza.pelnovel.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
