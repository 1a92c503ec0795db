/*
 * Handles navigation and resource loading for the VAS WebView on top of the shared base client.
 * Every resource request is first offered to an asset loader that serves the app's packaged assets
 * and resources. URL loads go through a custom hook, registered at construction, that closes the
 * view, opens an external browser, blocks the URL or lets the WebView load it.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewClient

internal class VasWebViewClient(
    context: Context,
    clearHistory: () -> Unit,
    loadUrl: (String) -> Unit,
    onInitialPageLoaded: (() -> Unit)? = null,
    goBack: () -> Unit,
    setVisibility: (Int) -> Unit,
    loadLocal: () -> Boolean,
    onPageLoaded: (() -> Unit)? = null
): CommonWebViewClient(
    context,
    clearHistory,
    loadUrl,
    onInitialPageLoaded,
    goBack,
    setVisibility,
    loadLocal = loadLocal,
    onPageLoaded = onPageLoaded
) {

    companion object

    /**
     * Requests under /assets/ and /res/ are answered from the app's packaged assets and resources.
     */
    private val assetLoader = WebViewAssetLoader.Builder()
        .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
        .addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(context))
        .build()

    init {

        customUrlLoading = ::shouldOverrideCustomUrl
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // The loader returns null for paths it does not handle, and the WebView then loads those
        // normally.
        return assetLoader.shouldInterceptRequest(request.url)
    }

    /**
     * Returns true when the URL is handled here, and false to let the WebView load it.
     */
    private fun shouldOverrideCustomUrl(url: String): Boolean {
        when {
            url.startsWith("privatra://") -> {
                callback?.onClose()
                return true
            }

            url.startsWith("externalbrowser://") -> {
                callback?.let {
                    val newUrl = "https://" + url.substring(18, url.length)
                    it.loadExternalBrowser(newUrl)
                }
                return true
            }

            url.startsWith("https://") -> {
                val newUri = Uri.parse(url)
                // Google Play links are handed to the external browser
                return newUri.host.orEmpty().contains("play.google.com") && callback?.let {
                    it.loadExternalBrowser(url)
                    true
                } ?: true
            }

            // Plain http URLs are consumed here and never loaded.
            url.startsWith("http://") -> {
                // no http supported
                return true
            }

            else -> return false
        }
    }
}
