/*
 * Binds a dialog layout with a ConstraintLayout root, a message text and two buttons. The public
 * constructor gathers the tagged views with ViewDataBinding.mapBindings, passes the root to the
 * base class and sets the dirty flag so a rebind is queued. executeBindings only clears that flag,
 * since no variable or observable field feeds any view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class PermissionDialogBinding extends PermissionDialogBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true until the first
     * executeBindings; any nonzero value counts as pending.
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.tvDialogMessage, 1);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnReject, 2);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnAllow, 3);
    }

    public PermissionDialogBinding(@NonNull View view) {
        // Slot 0 holds the root and the ids take slots 1 to 3, so the array needs 4 entries.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private PermissionDialogBinding(View view, Object[] bindings) {
        super(view, (ConstraintLayout) bindings[0]);
        // Type checks for views the base class does not keep
        Button btnAllow = (Button) bindings[3];
        Button btnReject = (Button) bindings[2];
        TextView tvDialogMessage = (TextView) bindings[1];
        rootLayout.setTag(null);
        // Stores the binding on the root under R.id.dataBinding so it can be found from that view;
        // the line above drops the root's plain tag once mapping is done.
        view.setTag(com.ralreza.pelnovel.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
