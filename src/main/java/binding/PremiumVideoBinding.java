/*
 * Binds a premium screen layout whose base class keeps only the root view, so none of the 11
 * mapped views is exposed as a field. The constructor maps them with mapBindings, casts each to
 * confirm its type, clears the root's tag, stores the binding on the view and sets the dirty flag
 * to queue a rebind. executeBindings only clears the flag again.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public final class PremiumVideoBinding extends PremiumVideoBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so a pending rebind is reported until the first executeBindings.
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id: no variable is declared, so setVariable calls change
        // nothing.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Indices 1 to 11 stay below the count of 12 passed to mapBindings, leaving slot 0 for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.btnContinue, 1);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.premiumButton, 2);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.guideline2, 3);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.view, 4);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.textView8, 5);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.textView9, 6);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.textView10, 7);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.textView11, 8);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.premiumVideoView, 9);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.videoBlock, 10);
        sViewsWithIds.put(com.ralreza.pelnovel.R.id.premiumButtonClose, 11);
    }

    public PremiumVideoBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 12, null, sViewsWithIds));
    }

    private PremiumVideoBinding(View view, Object[] bindings) {
        // Only the root reaches the base class; the views below exist just as locals in this
        // constructor.
        super(view);
        // Type checks for views the base class does not keep
        ConstraintLayout btnContinue = (ConstraintLayout) bindings[1];
        Guideline guideline2 = (Guideline) bindings[3];
        TextView premiumButton = (TextView) bindings[2];
        ImageView premiumButtonClose = (ImageView) bindings[11];
        VideoView premiumVideoView = (VideoView) bindings[9];
        TextView textView10 = (TextView) bindings[7];
        TextView textView11 = (TextView) bindings[8];
        TextView textView8 = (TextView) bindings[5];
        TextView textView9 = (TextView) bindings[6];
        // videoBlock and the view at slot 4 are cast to plain View, so their slots accept any view
        // type.
        View videoBlock = (View) bindings[10];
        View blankView = (View) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 0 is cast to ConstraintLayout on the line above, so the root must be one or
        // construction fails.
        view.setTag(com.ralreza.pelnovel.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

}
