/*
 * Decides which self-scan screen is shown by holding it in a state flow that starts at Loading and
 * changes only when the navigate methods emit a new screen. On construction it picks the first
 * screen (terms reminder, permission prompt or cart), starts the product data download, resets the
 * cart if the reset check asks for it, and turns cart scan events into vibrations. All of this
 * runs in viewModelScope, so it stops when the view model is cleared. Which permission screen
 * appears depends on camera access and, for a German home store only, on fine location access. The
 * UI collects getCurrentScreen and calls the navigate methods, while back presses are handled here
 * only on the end-of-trip screen.
 */
package com.zalrelio.kscan.ui

import android.Manifest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.LocalConfigKeys
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.kscan.KScanTermsAndConditionsWebViewNavigation
import com.zalrelio.kscan.VibrationHelper
import com.zalrelio.kscan.ui.permissions.PermissionsScreenVariant
import com.zalrelio.kscan.usecases.HasPermissionUseCase
import com.zalrelio.kscan.usecases.TriggerProductDataDownloadUseCase
import com.zalrelio.kscan.usecases.GetCartEventsUseCase
import com.zalrelio.kscan.usecases.cart.reset.ResetCartUseCase
import com.zalrelio.kscan.usecases.cart.reset.SetResetCartTimestampUseCase
import com.zalrelio.kscan.usecases.cart.reset.ShouldResetCartUseCase
import com.zalrelio.kscan.usecases.termsandconditions.GetTermsAndConditionsUrlUseCase
import com.zalrelio.kscan.usecases.termsandconditions.SetShouldShowTermsAndConditionsReminderUseCase
import com.zalrelio.kscan.usecases.termsandconditions.ShouldShowTermsAndConditionsReminderUseCase
import com.elviren.selfscan.shared.events.cart.CartPublishEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class KScanViewModel @Inject constructor(
    private val shouldShowTermsAndConditionsReminderUseCase: ShouldShowTermsAndConditionsReminderUseCase,
    private val setShouldShowTermsAndConditionsReminderUseCase: SetShouldShowTermsAndConditionsReminderUseCase,
    private val setResetCartTimestampUseCase: SetResetCartTimestampUseCase,
    private val getTermsAndConditionsUrlUseCase: GetTermsAndConditionsUrlUseCase,
    private val kScanTermsAndConditionsWebViewNavigation: KScanTermsAndConditionsWebViewNavigation,
    private val hasPermissionUseCase: HasPermissionUseCase,
    private val featuresManager: FeaturesManager,
    private val getHomeStoreCountryCode: GetHomeStoreCountryCodeUseCase,
    shouldResetCartUseCase: ShouldResetCartUseCase,
    resetCartUseCase: ResetCartUseCase,
    getCartEventsUseCase: GetCartEventsUseCase,
    vibrationHelper: VibrationHelper,
    triggerProductDataDownloadUseCase: TriggerProductDataDownloadUseCase
) : ViewModel() {

    /**
     * Starting at Loading gives collectors a value before any launched emit runs; as with any
     * StateFlow, emitting a value equal to the current one does not notify collectors again.
     */
    private val _currentScreen = MutableStateFlow<KScanScreens>(KScanScreens.Loading)

    init {
        // Handle initial navigation: T&C reminder, permissions or cart
        handleInitialNavigation()

        // Trigger download of product data
        viewModelScope.launch {
            // The download runs in its own coroutine, so the first screen is chosen without
            // waiting for it.
            triggerProductDataDownloadUseCase()
        }

        // Reset cart if required
        if (shouldResetCartUseCase()) {
            // The reset check runs once, synchronously, at construction, but the reset itself is
            // launched, so it may finish after the first screen is already showing.
            viewModelScope.launch {
                resetCartUseCase()
            }
        }

        // Vibrate on cart events
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope, so vibrations follow cart events for the
            // whole life of the view model.
            getCartEventsUseCase().collect {
                when (it) {
                    CartPublishEvent.BARCODE_SCANNED -> vibrationHelper.vibrate(
                        VibrationHelper.VibrationType.Success()
                    )

                    CartPublishEvent.BARCODE_SCANNED_ATTENTION -> vibrationHelper.vibrate(
                        VibrationHelper.VibrationType.Attention()
                    )

                    CartPublishEvent.BARCODE_SCANNED_ERROR -> vibrationHelper.vibrate(
                        VibrationHelper.VibrationType.Error()
                    )
                }
            }
        }
    }

    /**
     * This comparison alone decides whether fine location permission is required anywhere in this
     * class.
     */
    private fun isGermanHomeStore() = getHomeStoreCountryCode() == CountryCode.GERMANY

    private fun navigateToTnC() {
        viewModelScope.launch {
            // The emit runs in a launched coroutine, so the screen value changes after this method
            // returns, not during it.
            _currentScreen.emit(KScanScreens.TnCReminder)
        }
    }

    fun getCurrentScreen(): Flow<KScanScreens> = _currentScreen.asStateFlow()

    /**
     * Returns true when the press is consumed: on EndOfTrip it goes back to Cart, for example,
     * while on Cart or Farewell it returns false and leaves the press to the caller.
     */
    fun handleBackNavigation(): Boolean {
        return if (_currentScreen.value is KScanScreens.EndOfTrip) {
            navigateToCartScreen()
            true
        } else {
            false
        }
    }

    fun handleInitialNavigation() {
        if (shouldShowTermsAndConditionsReminderUseCase()) {
            navigateToTnC()
            // The flag is cleared right after the reminder is requested, so a later call to
            // handleInitialNavigation goes to permissions or cart instead.
            setShouldShowTermsAndConditionsReminderUseCase(false)
        } else {
            navigateToPermissionsOrCartScreen()
        }
    }

    fun hasPermission(permission: String) = hasPermissionUseCase(permission)

    fun isPaymentFeatureEnabled() = featuresManager.isFeatureEnabled(LocalConfigKeys.K_SCAN_DZ_PAYMENT)

    fun navigateToCartScreen() {
        viewModelScope.launch {
            _currentScreen.emit(KScanScreens.Cart)
        }
    }

    fun navigateToCheckoutScreen() {
        viewModelScope.launch {
            _currentScreen.emit(KScanScreens.EndOfTrip)
        }
    }

    fun navigateToFareWellScreen() {
        viewModelScope.launch {
            _currentScreen.emit(KScanScreens.Farewell)
        }
    }

    fun navigateToPermissions() {
        viewModelScope.launch {
            // Both checks run again inside the coroutine. For example, a German store with camera
            // granted but location missing gives LOCATION, and a non-German store missing camera
            // gives CAMERA.
            val shouldShowCameraPermissionRationale = !hasPermission(Manifest.permission.CAMERA)
            val shouldShowLocationPermissionRationale =
                isGermanHomeStore() && !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)

            // If neither rationale is needed, no branch matches and the current screen stays as it
            // is.
            when {
                shouldShowCameraPermissionRationale && shouldShowLocationPermissionRationale -> {
                    _currentScreen.emit(
                        KScanScreens.Permissions(
                            PermissionsScreenVariant.CAMERA_AND_LOCATION
                        )
                    )
                }

                shouldShowCameraPermissionRationale -> {
                    _currentScreen.emit(KScanScreens.Permissions(PermissionsScreenVariant.CAMERA))
                }

                shouldShowLocationPermissionRationale -> {
                    _currentScreen.emit(KScanScreens.Permissions(PermissionsScreenVariant.LOCATION))
                }
            }
        }
    }

    fun navigateToPermissionsOrCartScreen() {
        val shouldShowCameraPermissionRationale = !hasPermission(Manifest.permission.CAMERA)
        val shouldShowLocationPermissionRationale =
            isGermanHomeStore() && !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        // These are the same two checks navigateToPermissions makes, so that method is called only
        // when one of its branches is expected to match, and otherwise the cart opens directly.
        if (shouldShowCameraPermissionRationale || shouldShowLocationPermissionRationale) {
            navigateToPermissions()
        } else {
            navigateToCartScreen()
        }
    }

    fun navigateToTermsAndConditionsWebView(navController: NavController) {
        val termsUrl = getTermsAndConditionsUrlUseCase()
        // A null URL throws IllegalArgumentException here, so navigation is never attempted
        // without a URL.
        requireNotNull(termsUrl) { "Received T&C Url was null. Could not open Webview without URL" }
        kScanTermsAndConditionsWebViewNavigation.navigate(
            navController,
            termsUrl
        )
    }

    fun persistLastInteractionWithBasket() {
        // Saves the current wall-clock time in milliseconds through the use case; nothing in this
        // class reads the value back.
        setResetCartTimestampUseCase(System.currentTimeMillis())
    }
}
