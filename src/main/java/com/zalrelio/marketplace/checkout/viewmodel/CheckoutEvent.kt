/*
 * Defines the closed set of inputs a checkout view model can receive. The hierarchy is sealed, so
 * a `when` over it can cover every case without an else branch. Events with no data are singleton
 * objects, and the rest carry the URL, flag, payload or response they report.
 */
package com.zalrelio.marketplace.checkout.viewmodel

import com.zalrelio.marketplace.checkout.ui.CheckoutWebViewEvent
import com.zalrelio.marketplace.google_pay.domain.model.GooglePayPaymentResponse

sealed class CheckoutEvent {
    data class OnCreate(val navigateToCart: Boolean, val queryParams: String) : CheckoutEvent()
    object RefreshSession : CheckoutEvent()
    object OnBackClicked : CheckoutEvent()
    object OnSearchClicked : CheckoutEvent()
    /**
     * Pairs the web-view event kind with its payload as a plain string, so any parsing is left to
     * the handler.
     */
    data class OnWebViewEvent(val webEvent: CheckoutWebViewEvent, val payload: String) :
        CheckoutEvent()

    data class OnDownload(val url: String) : CheckoutEvent()
    data class OnOpenUrlInBrowser(val url: String) : CheckoutEvent()
    /**
     * The URL may be null here and in PageLoadFinished, unlike the other URL-carrying events.
     */
    data class PageLoadStarted(val url: String?) : CheckoutEvent()
    data class PageLoadFinished(val url: String?) : CheckoutEvent()
    data class ResourceLoadError(val url: String, val errorDescription: String) : CheckoutEvent()
    object OnFirstInteractionPoint : CheckoutEvent()
    object OnLoadUrlCalled : CheckoutEvent()
    data class OnDownloadPermissionCheck(val isGranted: Boolean) : CheckoutEvent()
    data class OnGooglePayAvailabilityCheck(val googlePaySetupPayload: String) : CheckoutEvent()
    data class OnGooglePayResponseReceived(val googlePayResponse: GooglePayPaymentResponse) :
        CheckoutEvent()

    data class OnDownloadUrlChanged(val url: String) : CheckoutEvent()
    object OnDownloadUrlCleared : CheckoutEvent()
    object onBackFromCheckout : CheckoutEvent()
    data class OnManualUrlAdded(val url: String) : CheckoutEvent()
}
