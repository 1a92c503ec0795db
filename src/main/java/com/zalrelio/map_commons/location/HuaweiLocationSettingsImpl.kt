/*
 * Does the same location settings check as the Google variant, but through the Huawei Mobile
 * Services settings client. checkLocationSettings builds a request whose priority follows the
 * feature flag and sends it. On success, the callback gets the usable flag. On failure, it gets
 * false, and then presentLocationSettingsDialog may show the system resolution dialog. Results
 * arrive asynchronously.
 */
package com.zalrelio.map_commons.location

import androidx.fragment.app.FragmentActivity
import com.huawei.hms.common.ResolvableApiException
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.zalrelio.common.featureflags.FeaturesManager_
import com.zalrelio.common.featureflags.MSSGPSFeatureFlagHelper

class HuaweiLocationSettingsImpl : KlLocationSettings {

    companion object {
        private val TAG = HuaweiLocationSettingsImpl::class.java.simpleName
    }

    override fun checkLocationSettings(activity: FragmentActivity, locationUsable: (Boolean) -> Unit) {
        val locationRequest = LocationRequest()
        // When the flag is enabled the check requires high accuracy, otherwise balanced power
        // accuracy.
        locationRequest.priority = if (MSSGPSFeatureFlagHelper.isMSSGPSFlowEnabled(FeaturesManager_.getInstance_(activity.applicationContext))) {
            LocationRequest.PRIORITY_HIGH_ACCURACY
        } else {
            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }
        // Unlike the Google variant, this request does not call setAlwaysShow.
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        val locationSettingsRequest = builder.build()
        val settingsClient = LocationServices.getSettingsClient(activity)


        val task = settingsClient.checkLocationSettings(locationSettingsRequest)
        task.addOnSuccessListener {
            val states = it.locationSettingsStates
            // The usable flag from the states object is passed on directly.
            locationUsable.invoke(states.isLocationUsable)
        }
        task.addOnFailureListener { exception ->
            locationUsable.invoke(false)
            presentLocationSettingsDialog(activity, exception!!)
        }
    }

    /**
     * Only Huawei's ResolvableApiException is resolved, and other exceptions are ignored. The
     * dialog result goes to the activity with request code 1, and launch failures are swallowed.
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
