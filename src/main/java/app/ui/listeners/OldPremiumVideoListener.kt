/*
 * Plays the premium video URL on the older premium screen. The first call builds an ExoPlayer that
 * autoplays and repeats all, then binds it to the player view. Later calls reuse that player and
 * replace its media item. Video errors are ignored.
 */
package app.ui.listeners

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.callbacks.PremiumVideoCallback
import com.ralreza.pelnovel.model.premiumvideo.PremiumVideo
import com.ralreza.pelnovel.ui.activities.OldPremium2Activity

class OldPremiumVideoListener(
    private val activity: OldPremium2Activity
) : PremiumVideoCallback {

    override fun onVideoReady(data: PremiumVideo) {
        val url = data.results.url
        if (activity.player == null) {
            activity.player = ExoPlayer.Builder(activity).build().apply {
                playWhenReady = true
                repeatMode = Player.REPEAT_MODE_ALL
            }
            activity.binding.playerView.player = activity.player
        }
        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        activity.player!!.apply {
            setMediaItem(mediaItem)
            // prepare loads the new item, and because playWhenReady was set it then starts
            // playing.
            prepare()
            addListener(OldNoOpPlayerListener())
        }
    }

    override fun onVideoError(errorMessage: String) {
        // Errors are ignored.
    }
}
