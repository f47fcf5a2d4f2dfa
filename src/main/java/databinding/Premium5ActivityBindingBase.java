/*
 * Holds the premium screen's views as final fields, set once by the subclass constructor. The
 * package fields come in three parallel sets numbered 1 to 3: a ConstraintLayout container, a
 * background view and a text. Code that works on one package uses the three fields with the same
 * number.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/activity_premium5 that Premium5Activity reads.
 */
public abstract class Premium5ActivityBindingBase extends ViewDataBinding {
    /**
     * Typed as an ImageView, so its clicks come through View listeners rather than Button methods.
     */
    @NonNull
    public final ImageView btnBack;
    /**
     * A TextView, not a Button, even though it is named as a button.
     */
    @NonNull
    public final TextView btnCancelAnytime;
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final ConstraintLayout lytPackage1;
    @NonNull
    public final ConstraintLayout lytPackage2;
    @NonNull
    public final ConstraintLayout lytPackage3;
    /**
     * Typed as plain View, so only View methods, such as setting a background, are available
     * without a cast.
     */
    @NonNull
    public final View packageBackground1;
    @NonNull
    public final View packageBackground2;
    @NonNull
    public final View packageBackground3;
    @NonNull
    public final TextView packageText1;
    @NonNull
    public final TextView packageText2;
    @NonNull
    public final TextView packageText3;

    public Premium5ActivityBindingBase(View view, ImageView btnBack, TextView btnCancelAnytime, Button btnContinue,
            ConstraintLayout lytPackage1, ConstraintLayout lytPackage2, ConstraintLayout lytPackage3,
            View packageBackground1, View packageBackground2, View packageBackground3,
            TextView packageText1, TextView packageText2, TextView packageText3) {
        // Zero observed local fields, so nothing here is watched for changes.
        super(null, view, 0);
        this.btnBack = btnBack;
        this.btnCancelAnytime = btnCancelAnytime;
        this.btnContinue = btnContinue;
        this.lytPackage1 = lytPackage1;
        this.lytPackage2 = lytPackage2;
        this.lytPackage3 = lytPackage3;
        this.packageBackground1 = packageBackground1;
        this.packageBackground2 = packageBackground2;
        this.packageBackground3 = packageBackground3;
        this.packageText1 = packageText1;
        this.packageText2 = packageText2;
        this.packageText3 = packageText3;
    }
}
