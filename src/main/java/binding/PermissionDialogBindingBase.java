/*
 * Holds the dialog's root ConstraintLayout for callers; the superclass gets no binding component
 * and zero observable fields, so no field change is tracked.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public PermissionDialogBindingBase(View view, ConstraintLayout rootLayout) {
        super(null, view, 0);
        this.rootLayout = rootLayout;
    }
}
