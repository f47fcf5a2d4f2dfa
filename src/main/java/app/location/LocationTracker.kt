/*
 * Gets fixes from the GPS, network and passive providers through one shared LocationRelay and
 * sends them to registered callbacks. start must run before stop or startProvider, because it sets
 * the lateinit locationManager. It fills lastLocation from the first provider that has a last
 * known fix, then requests updates only once, guarded by started.
 */
package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import java.util.LinkedHashSet

class LocationTracker(val minTimeMs: Long, val minDistanceM: Float) {

    interface LocationCallback {
        fun onLocation(loc: Location)
        fun onProviderUnavailable()
    }

    /**
     * LinkedHashSet notifies callbacks in the order they were added and ignores a callback added
     * twice.
     */
    val callbacks = LinkedHashSet<LocationCallback>()
    val listener = LocationRelay(this)

    var started = false
    lateinit var locationManager: LocationManager
    var lastLocation: Location? = null

    @SuppressLint("MissingPermission")
    fun startProvider(provider: String) {
        if (locationManager.isProviderEnabled(provider)) {
            locationManager.requestLocationUpdates(
                provider,
                minTimeMs,
                minDistanceM,
                listener,
            )
        } else {
            // Each disabled provider triggers one onProviderUnavailable per callback, so two
            // disabled providers mean two calls each.
            for (cb in callbacks) {
                ProviderDisabledException("Provider `$provider` is not enabled")
                cb.onProviderUnavailable()
            }
        }
    }

    fun start(context: Context) {
        locationManager = context.getSystemService(LocationManager::class.java)
        // probe last known locations from each provider
        if (lastLocation == null) lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        // Each probe runs only while no fix is held, so GPS takes priority over network, and
        // network over passive; a fix kept from an earlier start is not replaced.
        if (lastLocation == null) lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        if (lastLocation == null) lastLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)

        if (!started) {
            // start updates from each provider
            startProvider(LocationManager.GPS_PROVIDER)
            startProvider(LocationManager.NETWORK_PROVIDER)
            startProvider(LocationManager.PASSIVE_PROVIDER)

            started = true
        }
    }

    fun stop() {
        // One removeUpdates on the shared relay stops updates from all providers at once.
        if (started) locationManager.removeUpdates(listener)
        started = false
    }
}
