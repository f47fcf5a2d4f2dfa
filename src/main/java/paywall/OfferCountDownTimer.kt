/*
 * Ticks once per second and writes the remaining time into the activity's countdown view. onFinish
 * writes zero, because the last tick can come before the end.
 */
package paywall

import android.app.Activity
import android.os.CountDownTimer
import android.widget.TextView
import com.ralreza.pelnovel.R
import java.util.Locale

/**
 * Countdown of a paywall's offer, shown each second as HH:MM:SS in the screen's tvCountdown text.
 * Without a time given it runs the offer window of 1 h 2 min.
 */
class OfferCountDownTimer(
    millisInFuture: Long,
    private val activity: Activity
) : CountDownTimer(millisInFuture, 1000L) {

    constructor(activity: Activity) : this(OFFER_WINDOW_MILLIS, activity)

    override fun onTick(millisUntilFinished: Long) {
        show(millisUntilFinished)
    }

    override fun onFinish() {
        show(0L)
    }

    private fun show(millis: Long) {
        // Worked example: 3,723,500 ms gives 3723 s, shown as 01:02:03; more than 99 hours widens
        // the first field.
        val seconds = millis / 1000
        // The safe call skips the update when the activity has no tvCountdown view; Locale.US
        // keeps the digits ASCII.
        activity.findViewById<TextView>(R.id.tvCountdown)?.text = String.format(
            Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60
        )
    }

    companion object {
        const val OFFER_WINDOW_MILLIS = 62 * 60 * 1000L
    }
}
