/*
 * Checks through Google Play services whether the device's location settings allow a
 * balanced-power location request, and lets the user change them when they do not. Success goes to
 * the caller's listener. A resolvable failure opens the system resolution dialog, and its outcome
 * returns to the activity under the given request code.
 */
package com.zalrelio.common.cbl.persistence.store

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener

object LocationRequestBuilder {

    private val TAG = LocationRequestBuilder::class.java.simpleName

    fun buildLocationSettingsRequest(activity: Activity, requestCode: Int, onSuccessListener: OnSuccessListener<LocationSettingsResponse>) {

        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(buildLocationRequest())

        LocationServices.getSettingsClient(activity)
            .checkLocationSettings(builder.build())
            .addOnSuccessListener(onSuccessListener)
            .addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                    // Only a ResolvableApiException reaches here, and any other failure ends
                    // without a callback.
                    try {
                        e.startResolutionForResult(activity, requestCode)
                    } catch (sie: IntentSender.SendIntentException) {
                        // If the resolution cannot be launched, the caller gets no callback and
                        // only this log entry remains.
                        Log.e(TAG, e.toString())
                    }
                }
            }
    }

    private fun buildLocationRequest(): LocationRequest {

        return LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
    }
}
