/*
 * Runs the fine-location flow for subclassing activities: permission check, an optional
 * explanatory dialog, the system permission request, a location settings check, then a single
 * location request and the subclass's action. Control enters at handlePermissionRequest and
 * reaches initLocationChangeSettings from three places: an already granted permission, a granted
 * launcher result, and an accepted result in onActivityResult. After the explanatory dialog, the
 * permission is requested only through the fragment result listener registered in onResume.
 * Subclasses implementing LocationChangeCallback are attached to the shared facade on resume and
 * detached on stop.
 */
package com.zalrelio.ui.view.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.zalrelio.ui.R
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.facade.StoreLocationFacade
import com.zalrelio.ui.facade.StoreLocationFacade.LocationChangeCallback
import com.zalrelio.ui.facade.UiFacade_
import com.zalrelio.util.isReadyForInvocation
import com.zalrelio.util.location.LocationRequestBuilder

abstract class KlPermissionActivity : KlActivity(), StoreLocationFacade {

    /**
     * Assigned in a field initializer, so registration happens during construction, before the
     * activity is started, as registerForActivityResult requires.
     */
    private val gpsActivityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { validationResult ->
            if (validationResult) {
                initLocationChangeSettings()
            } else {
                InfoDialog.createErrorDialog(
                    getString(R.string.coupon_optin_dialog_title),
                    getString(R.string.feature_requires_permission),
                    getString(R.string.ok),
                    true,
                    true
                ).showNow(supportFragmentManager, "gpsPermissionDialog")
            }
        }

    /**
     * Invoked only once location is usable and isReadyForInvocation passes; when null, the flow
     * ends after the single location request.
     */
    abstract val action: (() -> Unit)?

    private fun initLocationChangeSettings() {
        // REQUEST_CODE_CHECK_SETTINGS is passed along so that a settings result can be recognised
        // again in onActivityResult.
        LocationRequestBuilder.buildLocationSettingsRequest(
            this,
            REQUEST_CODE_CHECK_SETTINGS
        ) { locationSettingsResponse ->
            val locationSettingsStates = locationSettingsResponse.locationSettingsStates
            // Comparing with true treats missing states as unusable, so in that case neither the
            // location request nor the action runs.
            if (locationSettingsStates?.isLocationUsable == true) {
                val uiFacade = UiFacade_.getInstance_(this)
                uiFacade.storeLocationFacade?.startRequestSingleLocation()
                if (isReadyForInvocation()) {
                    action?.let { it() }
                }
            }
        }
    }

    private fun launchActivityResult() {
        gpsActivityResultLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }


    // Once the info dialog is dismissed, the permission is requested
    private fun setFragmentResultListener() {
        // Bound to this activity as lifecycle owner, so results arrive only while it is started,
        // and registering again on each resume replaces the listener for that key.
        this.supportFragmentManager.setFragmentResultListener(
            "Dialog Dismissed",
            this
        ) { requestKey: String, bundle: Bundle ->
            if (requestKey == "Dialog Dismissed") {
                launchActivityResult()
            }
        }
    }

    private fun setLocationChangeCallbackListener() {
        // Only subclasses implementing LocationChangeCallback are added, and onStop removes them
        // with the same check.
        if (this is LocationChangeCallback) {
            val uiFacade = UiFacade_.getInstance_(this)
            uiFacade.storeLocationFacade?.addListener(this)
        }
    }

    protected fun handlePermissionRequest() {
        // With the permission already granted, both the dialog and the system request are skipped.
        if (checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initLocationChangeSettings()
        } else {
            // When a rationale is due, the dialog shows first, and the request waits for its
            // dismissal result.
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                InfoDialog.createErrorDialog(
                    getString(R.string.coupon_optin_dialog_title),
                    getString(R.string.feature_requires_permission),
                    getString(R.string.ok),
                    true,
                    true
                ).show(supportFragmentManager, "gpsPermissionDialog")
            } else {
                launchActivityResult()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Results with other request codes get only the super handling.
        if (requestCode == REQUEST_CODE_CHECK_SETTINGS) {
            // Any result except RESULT_CANCELED reruns the settings check, but only if the network
            // provider is enabled. Otherwise the same error dialog as for a denied permission
            // appears.
            if (resultCode != Activity.RESULT_CANCELED && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                initLocationChangeSettings()
            } else {
                InfoDialog.createErrorDialog(
                    getString(R.string.coupon_optin_dialog_title),
                    getString(R.string.feature_requires_permission),
                    getString(R.string.ok),
                    true,
                    true
                ).showNow(supportFragmentManager, "gpsPermissionDialog")
            }
        }
    }

    /**
     * Empty StoreLocationFacade methods. Real location calls go to the storeLocationFacade
     * obtained from UiFacade_.getInstance_.
     */
    override fun startRequestSingleLocation() {}

    override fun onResume() {
        super.onResume()
        setFragmentResultListener()
        setLocationChangeCallbackListener()
    }

    override fun onStop() {
        if (this is StoreLocationFacade.LocationChangeCallback) {
            val uiFacade = UiFacade_.getInstance_(this)
            uiFacade.storeLocationFacade?.removeListener(this)
        }
        super.onStop()
    }

    override fun addListener(listener: LocationChangeCallback) {}


    override fun removeListener(listener: LocationChangeCallback) {}

    companion object {
        /**
         * Shared by the settings request and onActivityResult so the returning result can be
         * matched.
         */
        const val REQUEST_CODE_CHECK_SETTINGS = 101
    }
}
