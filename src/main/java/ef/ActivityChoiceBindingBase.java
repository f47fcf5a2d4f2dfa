/*
 * Holds the choice screen's close image and seven tracker buttons as final fields, assigned once
 * by the subclass constructor. The close control is an ImageView, while every tracker is a Button.
 * Clicks on either type go through View listeners.
 */
package ef;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/activity_choice that ChoiceActivity reads.
 */
public abstract class ActivityChoiceBindingBase extends ViewDataBinding {
    /**
     * An ImageView, so it has no button text and responds only through its click listener.
     */
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final Button btnTrackerEmergency;
    @NonNull
    public final Button btnTrackerFindFamily;
    @NonNull
    public final Button btnTrackerFindKids;
    @NonNull
    public final Button btnTrackerFindPhone;
    @NonNull
    public final Button btnTrackerLocation;
    @NonNull
    public final Button btnTrackerPet;
    @NonNull
    public final Button btnTrackerPhone;

    public ActivityChoiceBindingBase(View view, ImageView btnClose, Button btnTrackerEmergency, Button btnTrackerFindFamily,
            Button btnTrackerFindKids, Button btnTrackerFindPhone, Button btnTrackerLocation,
            Button btnTrackerPet, Button btnTrackerPhone) {
        // Zero observed local fields and no binding component; the fields below are the whole
        // state.
        super(null, view, 0);
        this.btnClose = btnClose;
        this.btnTrackerEmergency = btnTrackerEmergency;
        this.btnTrackerFindFamily = btnTrackerFindFamily;
        this.btnTrackerFindKids = btnTrackerFindKids;
        this.btnTrackerFindPhone = btnTrackerFindPhone;
        this.btnTrackerLocation = btnTrackerLocation;
        this.btnTrackerPet = btnTrackerPet;
        this.btnTrackerPhone = btnTrackerPhone;
    }
}
