/*
 * Forwards each location update to a LocationTracker: it copies the incoming fix, stores the copy
 * as the tracker's last location, then passes that same copy to every registered callback in
 * order; provider state changes are ignored.
 */
package app.location

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

class LocationRelay(private val tracker: LocationTracker) : LocationListener {
    override fun onLocationChanged(l: Location) {
        val loc = Location(l)
        tracker.lastLocation = loc
        for (cb in tracker.callbacks) {
            cb.onLocation(loc)
        }
    }

    override fun onProviderDisabled(provider: String) {
        // ignored
    }

    override fun onProviderEnabled(provider: String) {
        // ignored
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        // ignored
    }
}
