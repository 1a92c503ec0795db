/*
 * Supplies the device location, and checks for location permission and location services, through
 * callbacks, falling back to a configured default location. getLocation takes one of three paths:
 * a forced default from config, a direct fetch that never prompts, or a permission check that may
 * prompt the user. ensureLocationPermission either calls onGranted at once or raises a
 * PermissionRequest, whose result goes through handlePermissionResult. A rationale result raises
 * the request again with the rationale flag set. The forced-default path calls back synchronously,
 * while the other paths call back from coroutines or from the permission result callback.
 */
package at.privatra.sdk.bluecodesdk.public_.provider

import android.Manifest
import android.content.Context
import android.location.Location
import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import at.privatra.sdk.bluecodesdk.business.models.BCUiLocationPermissionError
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.extensions.openLocationPermissionSystemSettings
import at.privatra.sdk.bluecodesdk.presentation.extensions.openLocationSystemSettings
import at.privatra.sdk.bluecodesdk.presentation.viewservices.ViewRequestImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.location.LocationService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.message.MessageRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionRequest.PermissionResult
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionService
import at.privatra.sdk.bluecodesdk.rust.dtos.LocationAccuracy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class BCUiLocationProviderImpl(
    private val context: Context,
    private val permissionRequest: ViewRequestImpl<PermissionRequest>,
    messageRequest: ViewRequestImpl<MessageRequest>,
    private val coroutineScope: CoroutineScope,
    private val permissionService: PermissionService
) : BCUiLocationProvider, KoinComponent {

    /**
     * Both dependencies are resolved through Koin on first use rather than passed in the
     * constructor.
     */
    private val settingsRepository: SettingsRepository by inject()
    private val locationService: LocationService by inject()

    override fun getLocation(
        desiredAccuracy: LocationAccuracy,
        success: (Location) -> Unit,
        error: (BCUiError) -> Unit,
        forceLocationRequest: Boolean
    ) {
        // When config forces the default location, no permission check or device fetch happens,
        // and a missing default is reported as BCUiLocationPermissionError.
        if (settingsRepository.config.forceDefaultLocation) {
            val defaultLocation = settingsRepository.config.defaultLocation

            if (defaultLocation != null) {
                success(defaultLocation)
            } else {
                error(BCUiLocationPermissionError)
            }
        } else if (!forceLocationRequest) {
            // Without forceLocationRequest, no permission request is raised. A null fetch result
            // falls back to the default location.
            coroutineScope.launch {
                val location = locationService.getLocation(desiredAccuracy)
                if (location != null) {
                    success(location)
                } else {
                    setDefaultLocation(success, error = error)
                }
            }
        } else {
            // With forceLocationRequest, permission is ensured first, without a rationale on this
            // first attempt. A permission error still ends in the default-location fallback rather
            // than being passed straight to the caller.
            coroutineScope.launch {
                ensureLocationPermission(
                    false,
                    onGranted = { fetchLocationIfEnabled(desiredAccuracy, success, error) },
                    onError = { applyDefaultLocation(success, error, it) })
            }
        }
    }

    override fun requestLocationPermission(success: () -> Unit, error: (BCUiError) -> Unit) {
        coroutineScope.launch {
            ensureLocationPermission(false, onGranted = {
                success()
            }, onError = {
                error(it)
            })
        }
    }

    override fun requestLocationService(success: () -> Unit, error: (BCUiError) -> Unit) {
        coroutineScope.launch {
            // Permission alone is not enough here. If location services are off, the system
            // location settings are opened and the caller gets an error at once, without waiting
            // for the user to return.
            ensureLocationPermission(false, onGranted = {
                if (locationService.isLocationServiceEnabled()) {
                    success()
                } else {
                    context.openLocationSystemSettings()
                    error(BCUiLocationPermissionError)
                }
            }, onError = {
                error(BCUiLocationPermissionError)
            })

        }
    }

    /**
     * The first call passes askPermissionRationale as false. The rationale branch in
     * handlePermissionResult calls this again with true and the same callbacks.
     */
    internal suspend fun ensureLocationPermission(
        askPermissionRationale: Boolean, onGranted: () -> Unit, onError: (BCUiError) -> Unit
    ) {
        if (locationService.isLocationPermissionGranted()) {
            onGranted()
        } else {
            // Fine and coarse location are requested together in one request.
            val permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )

            permissionRequest.raise(PermissionRequest(permissions, askPermissionRationale) { result ->
                handlePermissionResult(onGranted, onError, result)
            })
        }
    }

    private fun handlePermissionResult(
        onGranted: () -> Unit, onError: (BCUiError) -> Unit, result: PermissionResult
    ) {
        when (result) {
            PermissionResult.GRANTED -> onGranted()

            // On DENIED the permission state is checked again, and if the service now reports it
            // as granted, the caller continues as if it were granted.
            PermissionResult.DENIED -> {
                if (locationService.isLocationPermissionGranted()) {
                    onGranted()
                } else {
                    onError.invoke(BCUiLocationPermissionError)
                }
            }

            // This raises a second PermissionRequest with the rationale flag true, so the flow
            // loops until a result other than ASK_PERMISSION_RATIONALE arrives.
            PermissionResult.ASK_PERMISSION_RATIONALE -> {
                coroutineScope.launch {
                    onShowExplanation(onGranted, onError)
                }
            }

            // The settings screen is opened in a launched coroutine, so onError runs right away
            // instead of after the user leaves settings.
            PermissionResult.PERMANENTLY_DENIED -> {
                coroutineScope.launch {
                    context.openLocationPermissionSystemSettings()
                }
                onError.invoke(BCUiLocationPermissionError)
            }

        }
    }

    private suspend fun onShowExplanation(onGranted: () -> Unit, onError: (BCUiError) -> Unit) {
        coroutineScope.launch {
            ensureLocationPermission(true, onGranted, onError)
        }
    }

    /**
     * Runs only after permission is granted. When location services are off, the settings screen
     * is opened and the default location, or an error, is returned right away.
     */
    private fun fetchLocationIfEnabled(
        accuracy: LocationAccuracy,
        success: (Location) -> Unit,
        error: (BCUiError) -> Unit
    ) {
        if (locationService.isLocationServiceEnabled()) {
            coroutineScope.launch {
                val location = locationService.getLocation(accuracy)
                if (location != null) {
                    success(location)
                } else {
                    setDefaultLocation(success, error)
                }
            }
        } else {
            coroutineScope.launch {
                context.openLocationSystemSettings()
            }
            setDefaultLocation(success, error)
        }
    }

    /**
     * Shared fallback for every fetch path: it gives the configured default location if one is
     * set, otherwise BCUiLocationPermissionError.
     */
    private fun setDefaultLocation(success: (Location) -> Unit, error: (BCUiError) -> Unit) {
        val defaultLocation = settingsRepository.config.defaultLocation
        if (defaultLocation != null) {
            success(defaultLocation)
        } else {
            error(BCUiLocationPermissionError)
        }
    }

    /**
     * The outcome matches setDefaultLocation: the configured default location if one is set,
     * otherwise BCUiLocationPermissionError.
     */
    private fun applyDefaultLocation(
        success: (Location) -> Unit,
        error: (BCUiError) -> Unit,
        e: BCUiError
    ) {
        setDefaultLocation(success, error)
    }
}
