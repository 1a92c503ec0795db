/*
 * Handles the web view's chrome events. Console messages are consumed. Requests for a new window
 * are sent back through the given loadUrl function. Geolocation prompts are answered through the
 * CommonWebViewCallback held in callback, so permission can only be granted once that field is
 * set.
 */
package at.privatra.sdk.bluecodesdk.features.webview.common

import android.os.Message
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView

import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.viewservices.location.LocationService

import org.koin.core.component.inject

internal class CommonWebChromeClient(private val loadUrl: (String) -> Unit) : WebChromeClient(), KoinComponent {
    var callback: CommonWebViewCallback? = null

    private val locationService: LocationService by inject()

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?) = true

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // The message comes from the view's own handler, and requestFocusNodeHref fills its data
        // bundle with the focused link under the key "url".
        val newWebView = view?.handler?.obtainMessage()
        view?.requestFocusNodeHref(newWebView)
        val url = newWebView?.data?.getString("url")

        // Returning false leaves resultMsg unsent, so no window opens when no link URL could be
        // read.
        return if (url != null) {
            loadUrl(url)
            true
        } else {
            false
        }
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        val cb = this.callback
        // Access is granted only when location services are on, a callback is set and that
        // callback reports success. Every other path denies it. The final false asks WebView not
        // to retain the decision, so the next request prompts again.
        if (locationService.isLocationServiceEnabled() && cb != null) {
            cb.requestLocationPermission(
                success = {
                    callback?.invoke(origin, true, false)
                },
                error = {
                    callback?.invoke(origin, false, false)
                }
            )
        } else {
            callback?.invoke(origin, false, false)
        }
    }
}
