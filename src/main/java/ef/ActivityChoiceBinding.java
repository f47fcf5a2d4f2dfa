/*
 * Finds the choice screen's close image and its seven tracker buttons once, and passes them to the
 * base class. The layout has no variables or observed fields, so binding only tracks a dirty flag.
 * The constructor sets the flag and requests a rebind, and executeBindings clears it.
 */
package ef;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_choice (ChoiceActivity): maps its views by id, as the data-binding
 * compiler would.
 */
public final class ActivityChoiceBinding extends ActivityChoiceBindingBase {
    /**
     * Eight ids take slots 1 to 8 after the root in slot 0, so mapBindings is asked for 9.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; every read and write happens under the binding's own
     * lock.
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
        // Returns false for any id, since no variables exist.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never handles a change: the base constructor registers zero observed fields.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnClose, 1);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnTrackerPhone, 2);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnTrackerPet, 3);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnTrackerLocation, 4);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnTrackerEmergency, 5);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnTrackerFindKids, 6);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnTrackerFindFamily, 7);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnTrackerFindPhone, 8);
    }

    public ActivityChoiceBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }

    private ActivityChoiceBinding(View view, Object[] bindings) {
        // Passed in base constructor order, not slot order. btnTrackerEmergency, slot 5, comes
        // second. btnTrackerPhone, slot 2, comes last. The buttons after the close image run
        // through slots 5, 7, 6, 8, 4, 3, 2.
        super(view, (ImageView) bindings[1], (Button) bindings[5], (Button) bindings[7],
                (Button) bindings[6], (Button) bindings[8], (Button) bindings[4],
                (Button) bindings[3], (Button) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the library can find it from the view.
        view.setTag(com.ralreza.pelnovel.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
