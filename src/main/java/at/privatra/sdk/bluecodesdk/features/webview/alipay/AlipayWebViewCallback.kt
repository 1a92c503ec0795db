package at.privatra.sdk.bluecodesdk.features.webview.alipay

import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewCallback

/**
 * Interface that Alipay WebViews and Fragments must use to notify a, else incomplete and chained,
 * implementation about this types payment completion
 */
interface AlipayWebViewCallback: CommonWebViewCallback {
    fun onPayment(code: String)
}
