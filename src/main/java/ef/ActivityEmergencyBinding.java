/*
 * Finds the emergency screen's close image, search field and list once, and passes them to the
 * base class. No variables or observed fields exist. The constructor marks the binding dirty and
 * requests a rebind, and executeBindings clears the flag.
 */
package ef;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/activity_emergency (EmergencyActivity): maps its views by id, as the data-
 * binding compiler would.
 */
public final class ActivityEmergencyBinding extends ActivityEmergencyBindingBase {
    /**
     * Three ids take slots 1 to 3 after the root in slot 0, so mapBindings is asked for 4.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means pending; the constructor sets 1 and executeBindings sets 0.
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
        // Always false: the layout takes no variables.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnClose, 1);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.etSearch, 2);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.recyclerView, 3);
    }

    public ActivityEmergencyBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private ActivityEmergencyBinding(View view, Object[] bindings) {
        // Here slot order matches the base constructor's order, so the slots are passed as 1, 2,
        // 3.
        super(view, (ImageView) bindings[1], (EditText) bindings[2], (RecyclerView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the library return this binding for the root view.
        view.setTag(com.ralreza.pelnovel.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
