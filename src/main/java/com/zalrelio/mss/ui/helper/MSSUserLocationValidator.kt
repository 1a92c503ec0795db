/*
 * Judges single location fixes by accuracy, age and mock source, and suspends until the provider
 * delivers a fix that passes. getValidUserLocation registers a listener, requests one fix, and
 * asks again after every rejected fix until a valid one arrives or the coroutine is cancelled.
 */
package com.zalrelio.mss.ui.helper

import android.location.Location

import com.zalrelio.common.location.LocationChangeCallback
import com.zalrelio.common.location.UserLocationProvider
import com.zalrelio.util.location.isMockLocation

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class MSSUserLocationValidator(private val userLocationProvider: UserLocationProvider) {
    suspend fun getValidUserLocation(): Location = suspendCancellableCoroutine { continuation ->
        val listener = object : LocationChangeCallback {
            override fun onLocationChange(location: Location?) {
                if (location != null && isLocationValid(location)) {
                    // The listener removes itself before resuming so that later updates do not
                    // reach a finished continuation; the isActive check skips resuming once it has
                    // been cancelled.
                    userLocationProvider.removeListener(this)
                    if (continuation.isActive) continuation.resume(location)
                } else {
                    // A null or rejected fix triggers another single request, and no retry limit
                    // is applied.
                    userLocationProvider.startRequestSingleLocation()
                }
            }
        }
        userLocationProvider.addListener(listener)
        userLocationProvider.startRequestSingleLocation()
        // On cancellation the listener is removed, so no callback outlives the coroutine.
        continuation.invokeOnCancellation { userLocationProvider.removeListener(listener) }
    }

    /**
     * All three checks must hold: accuracy strictly below 150 (150.0 fails), age under 60,000 ms
     * by the device clock, and not mocked. For example, accuracy 40 and 30 s old with no mock
     * passes.
     */
    fun isLocationValid(location: Location): Boolean {
        // Check locationAccuracy
        val isMoreThanDesiredAccuracy = location.accuracy < 150.0f
        // Discard locations that are older than one minute (60,000 milliseconds)
        val isOneMinuteOld = System.currentTimeMillis() - location.time < 60_000L
        val isMockLocation = location.isMockLocation()
        return isMoreThanDesiredAccuracy && isOneMinuteOld && !isMockLocation
    }
}
