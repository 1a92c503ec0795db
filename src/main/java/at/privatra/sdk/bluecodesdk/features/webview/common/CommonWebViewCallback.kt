/*
 * Lets the web view hand off links, closing, errors and location-permission requests to the screen
 * that hosts it.
 */
package at.privatra.sdk.bluecodesdk.features.webview.common

import at.privatra.sdk.bluecodesdk.business.models.BCUiError

interface CommonWebViewCallback {
    fun loadExternalBrowser(url: String)
    fun loadPhone(url: String)
    fun loadMailto(url: String)
    fun onClose()
    fun onError(errorType: BCUiError)

    /**
     * The host must call exactly one of the two lambdas, or the geolocation prompt is never
     * answered.
     */
    fun requestLocationPermission(success: () -> Unit, error: (BCUiError) -> Unit)
}
