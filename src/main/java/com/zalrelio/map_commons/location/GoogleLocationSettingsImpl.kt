/*
 * Checks, through the Google Play services settings client, whether the device's location settings
 * satisfy one location request, and reports the answer through a callback. checkLocationSettings
 * builds the request and sends it. On success, the callback gets whether location is usable. On
 * failure, it gets false, and then presentLocationSettingsDialog tries to show the system
 * resolution dialog. Both outcomes arrive asynchronously, after the method has returned.
 */
package com.zalrelio.map_commons.location

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.zalrelio.common.featureflags.FeaturesManager_
import com.zalrelio.common.featureflags.MSSGPSFeatureFlagHelper

class GoogleLocationSettingsImpl : KlLocationSettings {

    companion object {
        private val TAG = GoogleLocationSettingsImpl::class.java.simpleName
    }

    override fun checkLocationSettings(activity: FragmentActivity, locationUsable: (Boolean) -> Unit) {
        val locationRequest = LocationRequest.create()
        // The feature flag, read through the application context, sets the priority. When the flow
        // is enabled the check requires high accuracy, otherwise only balanced power accuracy, so
        // the same device can pass one check and fail the other.
        locationRequest.priority = if (MSSGPSFeatureFlagHelper.isMSSGPSFlowEnabled(FeaturesManager_.getInstance_(activity.applicationContext))) {
            LocationRequest.PRIORITY_HIGH_ACCURACY
        } else {
            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
        val settingsClient = LocationServices.getSettingsClient(activity)

        val task = settingsClient.checkLocationSettings(builder.build())
        task.addOnSuccessListener {
            val states = it.locationSettingsStates
            // A null states object counts as not usable.
            locationUsable.invoke(states != null && states.isLocationUsable)
        }
        task.addOnFailureListener {
            // The caller gets false before the dialog is tried, so it has an answer even if no
            // dialog appears. A later change the user makes in the dialog is not reported through
            // this callback.
            locationUsable.invoke(false)
            presentLocationSettingsDialog(activity, it)
        }
    }

    /**
     * Only a ResolvableApiException carries a resolution, and any other exception is dropped
     * silently. The activity receives the dialog's outcome in its result callback with request
     * code 1, and any exception thrown while launching is swallowed.
     */
    override fun presentLocationSettingsDialog(activity: FragmentActivity, exception: Exception) {
        if (exception is ResolvableApiException) {
            try {
                exception.startResolutionForResult(
                    activity,
                    1
                )
            } catch (e: Exception) {
                // the consent dialog could not be shown; ignored
            }
        }
    }
}
