/*
 * Wraps the view's haptic call so that Java callers reach it as a static method through
 * @JvmStatic.
 */
package utils

import android.view.HapticFeedbackConstants
import android.view.View

/**
 * The short vibration a choice gives when it is tapped.
 */
object ClickFeedback {
    @JvmStatic
    fun perform(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
}
