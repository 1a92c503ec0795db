package at.privatra.sdk.bluecodesdk.features.webview.rust

import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.features.webview.common.WebNavigable
import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType

/**
 * RustWebViewFragment embeds a WebView in your application.
 */
abstract class RustWebViewFragment : Fragment(), WebNavigable {
    /**
     * Notify the user interface (embedded WebView) of an update to the current data.
     */
    abstract fun notifyWebView(payload: String)

    /**
     * Loads the embedded user interface (WebView) configured for a given resource type.
     */
    abstract fun loadUI(resource: WebViewResourceType, backgroundColor: Int?, params: String? = null)

    /**
     * Callers obtain instances here instead of subclassing. The concrete RustWebViewFragmentImpl
     * is returned, with isMainView false unless passed.
     */
    companion object {
        /**
         * Creates a RustWebViewFragment instance.
         */
        fun createInstance(isMainView: Boolean = false): RustWebViewFragment = RustWebViewFragmentImpl.createInstance(isMainView)
    }
}
