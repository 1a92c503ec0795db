/*
 * Bottom sheet model for ALIPAY_PLUS content in a web view, with the navigation bar visible.
 * Title, callbacks and background colour go to BottomSheetModel. The url, params, headers and user
 * agent stay here and are used only by createFragment.
 */
package at.privatra.sdk.bluecodesdk.business.models

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.features.webview.alipay.AlipayWebViewFragment
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

class BottomSheetAlipayModel(
    override val title: String?,
    val url: String,
    override val onBottomSheetOpened: () -> Unit,
    override val onBottomSheetPopped: () -> Unit,
    override val onBottomSheetDismissed: () -> Unit,
    @ColorInt override val backgroundColor: Int?,
    val params: String?,
    val headers: Map<String, String>?,
    val userAgent: String?,
) : BottomSheetModel(
    title = title,
    contentType = BottomSheetContentType.ALIPAY_PLUS,
    onBottomSheetOpened = onBottomSheetOpened,
    onBottomSheetPopped = onBottomSheetPopped,
    onBottomSheetDismissed = onBottomSheetDismissed,
    backgroundColor = backgroundColor,
    isNavigationBarVisible = true
) {

    override fun createFragment(): Fragment {

        // The user agent is fixed when the fragment is created. The url, params and headers are
        // passed to load before the fragment is returned, so callers receive it with loading
        // already requested.
        val webFragment = AlipayWebViewFragment.createInstance(userAgent)
        webFragment.load(url, params, headers)
        return webFragment
    }
}
