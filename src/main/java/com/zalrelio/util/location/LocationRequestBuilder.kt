/*
 * Checks whether the device's location settings meet a balanced-power location request. If the
 * check fails with a resolvable error, it shows the system dialog to change those settings. The
 * caller supplies an activity, a request code and a success listener. Both the success and failure
 * callbacks are delivered on one shared single-thread executor, so they run one at a time and off
 * the main thread.
 */
package com.zalrelio.util.location

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener
import java.util.concurrent.Executors

object LocationRequestBuilder {
    private val TAG = LocationRequestBuilder::class.java.simpleName
    /**
     * Shared by every call for the life of the process, so callbacks from separate checks run in
     * the order they arrive.
     */
    private val executors = Executors.newSingleThreadExecutor()

    private fun buildLocationRequest(): LocationRequest {
        return LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
    }

    @JvmStatic
    fun buildLocationSettingsRequest(
        activity: Activity,
        requestCode: Int,
        onSuccessListener: OnSuccessListener<LocationSettingsResponse>
    ) {
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(buildLocationRequest())
            .build()

        val task = LocationServices
            .getSettingsClient(activity)
            .checkLocationSettings(request)

        task.addOnSuccessListener(executors, onSuccessListener)
        // Only a ResolvableApiException leads to any action, and other failures pass silently; the
        // dialog's outcome comes back to the activity under requestCode.
        task.addOnFailureListener(executors) { throwable ->
            when (throwable) {
                is ResolvableApiException -> {
                    try {
                        throwable.startResolutionForResult(activity, requestCode)
                    } catch (e: IntentSender.SendIntentException) {
                        throwable.toString()
                    }
                }
            }
        }
    }
}
