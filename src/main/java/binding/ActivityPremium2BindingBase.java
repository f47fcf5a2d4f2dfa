/*
 * Passes no binding component and zero observed fields, since the layout has nothing to observe.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps no view fields: no screen reads a view of layout/activity_premium2.
 */
public abstract class ActivityPremium2BindingBase extends ViewDataBinding {
    public ActivityPremium2BindingBase(View view) {
        super(null, view, 0);
    }
}
