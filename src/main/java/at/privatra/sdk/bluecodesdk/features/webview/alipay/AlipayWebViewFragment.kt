package at.privatra.sdk.bluecodesdk.features.webview.alipay

import androidx.fragment.app.Fragment

import at.privatra.sdk.bluecodesdk.features.webview.common.WebNavigable

/**
 * [AlipayWebView] fragment
 */
abstract class AlipayWebViewFragment : Fragment(), WebNavigable {

    /**
     * Loads a url inside the [AlipayWebViewFragment]
     * @param url from where to load inside the [AlipayWebViewFragment]
     * @param params of the get request if applicable
     * @param headers of the get request if applicable
     */
    abstract fun load(
        url: String,
        params: String? = null,
        headers: Map<String, String?>? = null
    )
    companion object {
        /**
         * Creates an instance [AlipayWebViewFragment]
         * @param userAgent to use when loading URLs inside this [AlipayWebViewFragment]
         */
        fun createInstance(
            userAgent: String?
        ): AlipayWebViewFragment = AlipayWebViewFragmentImpl.createInstance(
            userAgent
        )
    }
}
