/*
 * Exposes the close button, five rate buttons and the dialog root as final fields, set once in the
 * constructor from views the subclass has already cast.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RateDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ImageView btnRate1;
    @NonNull
    public final ImageView btnRate2;
    @NonNull
    public final ImageView btnRate3;
    @NonNull
    public final ImageView btnRate4;
    @NonNull
    public final ImageView btnRate5;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Parameters are positional; the subclass passes btnRate1 to btnRate5 in that order, so
     * swapping two ImageView arguments would compile but bind the wrong views.
     */
    public RateDialogBindingBase(View view, ImageView btnClose, ImageView btnRate1, ImageView btnRate2, ImageView btnRate3, ImageView btnRate4, ImageView btnRate5, RelativeLayout rootLayout) {
        super(null, view, 0);
        this.btnClose = btnClose;
        this.btnRate1 = btnRate1;
        this.btnRate2 = btnRate2;
        this.btnRate3 = btnRate3;
        this.btnRate4 = btnRate4;
        this.btnRate5 = btnRate5;
        this.rootLayout = rootLayout;
    }
}
