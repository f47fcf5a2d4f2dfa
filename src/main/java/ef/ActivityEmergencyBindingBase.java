/*
 * Holds the emergency screen's close image, search field and RecyclerView as final fields, set
 * once by the subclass constructor.
 */
package ef;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout/activity_emergency that EmergencyActivity reads.
 */
public abstract class ActivityEmergencyBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityEmergencyBindingBase(View view, ImageView btnClose, EditText etSearch, RecyclerView recyclerView) {
        // Zero observed fields, so no field change ever reaches the subclass.
        super(null, view, 0);
        this.btnClose = btnClose;
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
    }
}
