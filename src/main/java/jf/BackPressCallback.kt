/*
 * An enabled callback whose empty handler consumes every back press; disabling it lets presses
 * reach the next handler.
 */
package jf

import androidx.activity.OnBackPressedCallback

/**
 * Holds the back button on the onboarding screens: while enabled, a back press does nothing and
 * the screen is left through its own buttons.
 */
class BackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
    }
}
