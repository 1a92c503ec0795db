/*
 * A web view client that serves the app's bundled assets and resources to pages through
 * WebViewAssetLoader. All other behaviour comes from CommonWebViewClient, configured with the
 * given navigation and visibility lambdas.
 */
package at.privatra.sdk.bluecodesdk.features.webview.rust

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewClient

class RustWebViewClient(
    context: Context,
    clearHistory: () -> Unit,
    loadUrl: (String) -> Unit,
    goBack: () -> Unit,
    setVisibility: (Int) -> Unit
) :
    CommonWebViewClient(context, clearHistory, loadUrl, null, goBack, setVisibility, null, { true }) {

    // Request paths starting with /assets/ are served from the app's assets folder, and those
    // starting with /res/ from its resources.
    private val assetLoader = WebViewAssetLoader.Builder()
        .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
        .addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(context))
        .build()

    // Returns null for URLs the loader does not match, so WebView fetches them normally.
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? =
        assetLoader.shouldInterceptRequest(request.url)
}
