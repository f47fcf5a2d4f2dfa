/*
 * A Media3 player listener for the older screen that overrides only the play-when-ready callback,
 * and ignores it.
 */
package app.ui.listeners

import androidx.media3.common.Player

class OldNoOpPlayerListener : Player.Listener {
    override fun onPlayWhenReadyChanged(playWhenReady:
                                        Boolean, reason: Int) {
        // Intentionally does nothing.
    }
}
