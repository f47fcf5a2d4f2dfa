/*
 * Binds a layout with no variables, and its only state is the dirty flag, which is read and
 * written under the object's lock. The constructor and invalidateAll set the flag to 1 and request
 * a rebind. executeBindings clears it without touching any view, and hasPendingBindings reports
 * whether it is still set.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_premium2, an older paywall layout that only the mapper names.
 */
public final class ActivityPremium2Binding extends ActivityPremium2BindingBase {
    /**
     * Left empty, so mapBindings looks up no views by id.
     */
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
        // The layout declares no variable, so every id is rejected.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public ActivityPremium2Binding(@NonNull View view) {
        // One binding slot is mapped, and index 0 holds the root that the private constructor
        // reads.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, sViewsWithIds));
    }

    private ActivityPremium2Binding(View view, Object[] bindings) {
        super(view);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding under the dataBinding tag on the root, where data binding finds it
        // for a view that is already bound.
        view.setTag(com.ralreza.pelnovel.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
