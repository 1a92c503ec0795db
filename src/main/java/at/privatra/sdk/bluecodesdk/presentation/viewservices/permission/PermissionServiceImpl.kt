/*
 * Answers permission queries and runs runtime permission requests for a host fragment. Each status
 * method combines a device-feature or config check, the live grant state, and a stored "requested
 * before" flag from the user repository into one status value. Requests arrive as a flow. Each one
 * is checked against the grant state and rationale hints of the fragment's activity, then either
 * answered at once or handed to an activity-result launcher. The launcher's callback answers the
 * request stored last.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.presentation.viewservices.ViewRequest
import at.privatra.sdk.bluecodesdk.rust.dtos.PermissionResultTypeDto
import android.content.Context
import timber.log.Timber

/**
 * This class is responsible to ask for necessary permissions.
 **/

@Suppress("TooManyFunctions")
internal class PermissionServiceImpl(
    private val currentFragment: Fragment? = null,
    private val userRepository: UserRepository,
    private val settingsRepository: SettingsRepository,
) : PermissionService {

    /**
     * Set before a request is classified so the launcher callback knows which request to answer; a
     * newer request replaces it.
     */
    private var pendingRequest: PermissionRequest? = null
    /**
     * Registered during construction, because the Activity Result API only accepts registration
     * before the fragment is started; with no fragment this stays null and launches are skipped.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>>? = currentFragment?.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        handlePermissionResults(permissions)
    }

    /**
     * Replies through pendingRequest, so the answer goes to the most recently stored request; for
     * example, {CAMERA=true, RECORD_AUDIO=false} yields DENIED.
     */
    private fun handlePermissionResults(permissions: Map<String, Boolean>) {
        // Granted only when there is at least one returned entry and every returned entry is true.
        // An empty map counts as denied.
        if (permissions.isNotEmpty() && permissions.values.filter { it }.size == permissions.size) {
            pendingRequest?.result?.invoke(PermissionRequest.PermissionResult.GRANTED)
        } else {
            pendingRequest?.result?.invoke(PermissionRequest.PermissionResult.DENIED)
        }
    }

    /**
     * Fine and coarse location share one stored flag, and any other permission counts as never
     * requested.
     */
    private fun wasRequested(permission: String): Boolean = when (permission) {
        Manifest.permission.CAMERA -> userRepository.requestedCameraPermission
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION -> userRepository.requestedLocationPermission
        Manifest.permission.POST_NOTIFICATIONS -> userRepository.requestedNotificationPermission
        else -> false
    }

    /**
     * A device without a camera reports NOT_SUPPORTED even if the permission is granted; only a
     * non-granted permission reaches the stored flag, which separates REJECTED from NOT_REQUESTED.
     */
    override fun cameraPermissionStatus(context: Context): PermissionResultTypeDto {
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return PermissionResultTypeDto.NOT_SUPPORTED
        }
        if (isPermissionGranted(context, Manifest.permission.CAMERA)) {
            return PermissionResultTypeDto.ACCEPTED
        }
        return if (userRepository.requestedCameraPermission) {
            PermissionResultTypeDto.REJECTED
        } else {
            PermissionResultTypeDto.NOT_REQUESTED
        }
    }

    override fun isPermissionGranted(customContext: Context?, permission: String): Boolean {
        var context = customContext
        // The fragment's application context wins over the passed one whenever the fragment is
        // attached; with neither available the result is false.
        val fragmentContext = currentFragment?.activity?.applicationContext
        if (fragmentContext != null) {
            context = fragmentContext
        }
        context?.let { ctx ->
            if (ContextCompat.checkSelfPermission(
                    ctx, permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return true
            }
        }
        return false
    }

    override fun locationPermissionStatus(context: Context): PermissionResultTypeDto {
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION)) {
            return PermissionResultTypeDto.NOT_SUPPORTED
        }
        // Either precision is enough, so approximate-only location still gives ACCEPTED.
        if (isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
            isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            return PermissionResultTypeDto.ACCEPTED
        }
        return if (userRepository.requestedLocationPermission) {
            PermissionResultTypeDto.REJECTED
        } else {
            PermissionResultTypeDto.NOT_REQUESTED
        }
    }

    override fun notificationPermissionStatus(context: Context): PermissionResultTypeDto {
        // With payment-success notifications off in config, the answer is NOT_SUPPORTED on every
        // OS version.
        if (!settingsRepository.config.sendNotificationOnPaymentSuccess) {
            return PermissionResultTypeDto.NOT_SUPPORTED
        }
        // Before API 33 notifications need no runtime permission, so they count as accepted
        // without a check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return PermissionResultTypeDto.ACCEPTED
        }
        if (isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS)) {
            return PermissionResultTypeDto.ACCEPTED
        }
        return if (userRepository.requestedNotificationPermission) {
            PermissionResultTypeDto.REJECTED
        } else {
            PermissionResultTypeDto.NOT_REQUESTED
        }
    }

    @Suppress("ComplexMethod", "NestedBlockDepth")
    override suspend fun subscribePermissionRequest(viewRequest: ViewRequest<PermissionRequest>) {
        viewRequest.notifications.collect { request ->
            Timber.d("Permission request $request was received")
            // Captured before the flags below are set, so it reflects only earlier requests;
            // moving it after them would make every first-time request look previously requested.
            val requestedBefore = request.permissions.filter { wasRequested(it) }

            when {
                // Only the first matching branch runs, so a request for both camera and location
                // marks only camera as requested.
                Manifest.permission.CAMERA in request.permissions -> {
                    userRepository.requestedCameraPermission = true
                }

                Manifest.permission.ACCESS_FINE_LOCATION in request.permissions || Manifest.permission.ACCESS_COARSE_LOCATION in request.permissions -> {
                    userRepository.requestedLocationPermission = true
                }

                Manifest.permission.POST_NOTIFICATIONS in request.permissions -> {
                    userRepository.requestedNotificationPermission = true
                }
            }

            // Without an attached activity the request is neither stored nor answered.
            currentFragment?.activity?.let { activity ->
                pendingRequest = request
                // Blank entries and already granted permissions are dropped, leaving what the
                // system dialog would still have to ask.
                val pendingPermissionsToRequest =
                    request.permissions.filter { !it.isBlank() && ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
                val permanentlyDeniedPermissions = mutableListOf<String>()
                // an empty shouldShowRequestPermissionRationale list means we should launch the permission request
                val withoutRationalePendingPermissions = mutableListOf<String>()
                val rationalePendingPermissions = mutableListOf<String>()
                // A permission with no rationale hint that was asked before is treated as
                // permanently denied, because the system no longer shows its dialog; one never
                // asked before goes to the plain list.
                for (permission in pendingPermissionsToRequest) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        rationalePendingPermissions.add(permission)
                    } else if (permission in requestedBefore) {
                        permanentlyDeniedPermissions.add(permission)
                    } else {
                        withoutRationalePendingPermissions.add(permission)
                    }
                }
                when {
                    // Priority is all granted, then any permanently denied, then rationale if the
                    // caller opted in, else a launch covering every pending permission. For
                    // example, [CAMERA] asked before and now without a rationale hint gives
                    // PERMANENTLY_DENIED.
                    pendingPermissionsToRequest.isEmpty() -> request.result.invoke(PermissionRequest.PermissionResult.GRANTED)
                    permanentlyDeniedPermissions.isNotEmpty() -> request.result.invoke(
                        PermissionRequest.PermissionResult.PERMANENTLY_DENIED
                    )

                    (request.askPermissionRationale && rationalePendingPermissions.isNotEmpty()) -> request.result.invoke(PermissionRequest.PermissionResult.ASK_PERMISSION_RATIONALE)
                    else -> permissionLauncher?.launch(pendingPermissionsToRequest.toTypedArray())
                }
            }
        }
    }
}
