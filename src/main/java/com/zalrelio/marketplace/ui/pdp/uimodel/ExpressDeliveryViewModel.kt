/*
 * Turns express delivery screen events into zip code persistence, analytics calls and one-off
 * navigation effects. The view sends each ExpressDeliveryViewEvent to dispatchEvent, which routes
 * it to a private handler. Tracking and close events call analytics directly on the caller's
 * thread. Persisting and navigation run in viewModelScope coroutines. Navigation effects are
 * emitted on a shared flow that the view reads through getEffects, so a collector must be active
 * for an effect to be seen.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.common.locale.GetLocalisedResourcesUseCase
import com.zalrelio.marketplace.common.zip_code.domain.UpdateZipCodeUseCase
import com.zalrelio.marketplace.ui.pdp.fragment.ExpressDeliveryFragmentDirections

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ExpressDeliveryViewModel(
    private val analytics: Analytics,
    private val resources: Resources,
    private val updateZipCodeUseCase: UpdateZipCodeUseCase,
    private val getLocalisedResourcesUseCase: GetLocalisedResourcesUseCase
) : ViewModel() {

    /**
     * This flow has no replay and no buffer. emit suspends until active collectors take the
     * effect. An effect emitted while nothing is collecting is lost, not queued for a later
     * subscriber.
     */
    private val _effects = MutableSharedFlow<ExpressDeliveryEffect>()

    /**
     * Only OnClickFindOut changes stored state, and only the two link clicks produce navigation
     * effects.
     */
    fun dispatchEvent(event: ExpressDeliveryViewEvent) {
        when (event) {
            is ExpressDeliveryViewEvent.OnClickFindOut -> persistZipCode(event.zipCode)

            is ExpressDeliveryViewEvent.OnTrackScreen -> {
                trackScreen(event.productId, event.screenName, event.zipCode)
            }
            is ExpressDeliveryViewEvent.OnScreenClose -> {
                trackZipCodeBoxClosed(event.zipCode)
            }
            is ExpressDeliveryViewEvent.OnMoreLinkClicked -> {
                onMoreLinkClicked(event)
            }
            is ExpressDeliveryViewEvent.OnClickConsentLink -> {
                onClickConsentLink()
            }
        }
    }

    private fun onClickConsentLink() {
        // Emitting inside a coroutine lets emit suspend until collectors receive the effect. The
        // dialog text comes from the localised resources.
        viewModelScope.launch {
            _effects.emit(
                ExpressDeliveryEffect.NavigateToDialog(
                    ExpressDeliveryFragmentDirections.actionLaunchInfoDialog(
                        getLocalisedResourcesUseCase().getString(R.string.mp_ndd_consent),
                        true,
                        343
                    )
                )
            )
        }
    }

    /**
     * The expression body returns the launched Job, which dispatchEvent ignores. The privacy
     * policy screen is tracked before the effect is emitted, so tracking happens even if nothing
     * collects the navigation.
     */
    private fun onMoreLinkClicked(event: ExpressDeliveryViewEvent.OnMoreLinkClicked) =
        viewModelScope.launch {
            trackScreen(event.productId, ZIP_CODE_PRIVACY_POLICY_SCREEN, event.zipCode)
            // The page title comes from the injected resources, while the URL comes from the
            // localised resources.
            _effects.emit(
                ExpressDeliveryEffect.Navigate(
                    ExpressDeliveryFragmentDirections.actionLaunchMoreWebViewFragment(
                        resources.getString(R.string.mp_data_protection),
                        getLocalisedResourcesUseCase().getString(R.string.mp_url_data_protection),
                        false
                    )
                )
            )
        }

    /**
     * The update runs in viewModelScope and is cancelled if the view model is cleared before it
     * finishes. No effect or state reports the outcome back to the view.
     */
    private fun persistZipCode(zipCode: String) {
        viewModelScope.launch {
            updateZipCodeUseCase(zipCode)
        }
    }

    private fun trackScreen(productId: String, screenName: String, zipCode: String) {
        // The screen name is passed through unchanged, so the same ZipCode screen type covers both
        // view-tracked screens and the privacy policy page.
        analytics.trackScreen(Screen.ZipCode(productId, screenName, zipCode))
    }

    private fun trackZipCodeBoxClosed(zipCode: String) {
        analytics.trackZipCodeEvent("zip_code_box_closed", zipCode)
    }

    /**
     * Exposes a read-only view of the same flow, so callers can collect effects but cannot emit
     * them.
     */
    fun getEffects(): SharedFlow<ExpressDeliveryEffect> = _effects.asSharedFlow()

    companion object {
        private const val ZIP_CODE_PRIVACY_POLICY_SCREEN = "zip_code_privacy_policy"
    }
}
