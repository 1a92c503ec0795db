package com.zalrelio.marketplace.checkout.viewmodel

import android.app.DownloadManager
import androidx.navigation.NavDirections

/**
 * One-off commands for the checkout screen, one subclass per action. Because the class is sealed,
 * a `when` expression over an effect must cover every subclass, so adding one makes such a `when`
 * fail to compile until it handles the new case. The `object` effects carry no data, so two
 * emissions of the same one cannot be told apart. The data classes compare by every property.
 * ShowError and OnSessionError allow null, so their handlers must cope with a missing URL or
 * message.
 */
sealed class CheckoutEffect {
    // ============================================
    // Loading & Lifecycle
    // ============================================

    /**
     * Show loading indicator.
     */
    object ShowLoading : CheckoutEffect()

    /**
     * Show content (hide loading).
     */
    object ShowContent : CheckoutEffect()

    /**
     * Show error message.
     * @property url URL that failed to load (optional)
     */
    data class ShowError(val url: String?) : CheckoutEffect()

    // ============================================
    // WebView Operations
    // ============================================

    /**
     * Reload the WebView.
     */
    object ReloadWebView : CheckoutEffect()

    /**
     * Load URL in WebView.
     * @property url URL to load
     */
    data class LoadUrl(val url: String) : CheckoutEffect()

    /**
     * Navigate WebView back in history.
     */
    object WebViewGoBack : CheckoutEffect()

    /**
     * Navigate back in fragment stack.
     */
    object NavigateBack : CheckoutEffect()

    /**
     * Pop back stack.
     */
    object PopBackStack : CheckoutEffect()

    /**
     * Open external URL in browser.
     * @property url URL to open
     */
    data class OpenExternalUrl(val url: String) : CheckoutEffect()

    /**
     * Open URL in browser.
     * @property url URL to open
     */
    data class OpenUrlInBrowser(val url: String) : CheckoutEffect()

    /**
     * Start file download.
     * @property url URL to download
     * @property downloadRequest Pre-configured download request
     */
    data class StartDownload(
        val url: String,
        val downloadRequest: DownloadManager.Request
    ) : CheckoutEffect()

    /**
     * Navigate to forward direction.
     * @property forwardDirection Direction to navigate to
     * @property isMpHomeWebView Marketplace home WebView flag
     */
    data class NavigateToHome(
        val forwardDirection: CheckoutForwardDirection,
        val isMpHomeWebView: Boolean
    ) : CheckoutEffect()

    /**
     * Navigate using NavDirections.
     * @property navDirections Navigation directions
     */
    data class Navigate(val navDirections: NavDirections) : CheckoutEffect()

    /**
     * Pay response received - notify WebView.
     * @property payload Pay response payload
     */
    data class OnGooglePayResponseReceived(val payload: String) : CheckoutEffect()

    /**
     * Google pay availability changed.
     * @property isAvailable Whether Google Pay is available
     */
    data class OnGooglePayAvailable(val isAvailable: Boolean) : CheckoutEffect()

    /**
     * WebView created.
     * @property url URL for the WebView
     */
    data class OnCreateWebview(val url: String) : CheckoutEffect()

    /**
     * Session error occurred.
     * @property message Error message (optional)
     */
    data class OnSessionError(val message: String?) : CheckoutEffect()

    /**
     * Manual URL added.
     * @property url Manually added URL
     */
    data class OnManualUrlAdded(val url: String) : CheckoutEffect()
}
