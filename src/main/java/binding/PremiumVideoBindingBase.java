/*
 * Passes only the root to ViewDataBinding, with no binding component and zero observable fields.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PremiumVideoBindingBase extends ViewDataBinding {
    public PremiumVideoBindingBase(View view) {
        super(null, view, 0);
    }
}
