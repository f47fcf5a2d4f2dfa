/*
 * Holds the four special offer views as final fields, assigned once from the subclass constructor
 * that finds them. The types fixed here decide which casts the subclass makes on the found views.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/activity_special_offer_2 that SpecialOffer2Activity reads.
 */
public abstract class ActivitySpecialOffer2BindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageClose;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final TextView textTermsPremium2;
    @NonNull
    public final TextView weeklyPrice;

    public ActivitySpecialOffer2BindingBase(View view, ImageView imageClose, Button nextButton, TextView textTermsPremium2,
            TextView weeklyPrice) {
        // No binding component and zero observed local fields, so the subclass's onFieldChange
        // never has a field to handle.
        super(null, view, 0);
        this.imageClose = imageClose;
        this.nextButton = nextButton;
        this.textTermsPremium2 = textTermsPremium2;
        this.weeklyPrice = weeklyPrice;
    }
}
