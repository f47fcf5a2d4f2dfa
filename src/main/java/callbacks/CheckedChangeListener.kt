package callbacks

import android.widget.CompoundButton
import com.ralreza.pelnovel.ui.activities.PremiumActivity

/**
 * Trial switch of the paywall. Switching it on picks the first card with the trial package, as a
 * tap on that card does; switching it off there falls back to the weekly package without trial.
 */
class CheckedChangeListener(
    private val activity: PremiumActivity
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The packages are there only once the offerings have arrived.
        if (!activity.packagesReady) {
            return
        }
        if (isChecked) {
            activity.onClick(activity.binding.cardView2)
        } else if (activity.selectedPackage == activity.packages[0]) {
            activity.selectedPackage = activity.weeklyWithoutTrialPackage
        }
    }
}
