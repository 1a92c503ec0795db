/*
 * Bottom sheet model for CUSTOM content, shown in a RustWebViewFragment with the navigation bar
 * visible. It carries only the title, lifecycle callbacks and background colour. The content is
 * selected by WebViewResourceType.CUSTOM, not by a URL.
 */
package at.privatra.sdk.bluecodesdk.business.models

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebViewFragment
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType

class BottomSheetCustomModel(
    override val title: String?,
    override val onBottomSheetOpened: () -> Unit,
    override val onBottomSheetPopped: () -> Unit,
    override val onBottomSheetDismissed: () -> Unit,
    @ColorInt override val backgroundColor: Int?
) : BottomSheetModel(
    title = title,
    contentType = BottomSheetContentType.CUSTOM,
    onBottomSheetOpened = onBottomSheetOpened,
    onBottomSheetPopped = onBottomSheetPopped,
    onBottomSheetDismissed = onBottomSheetDismissed,
    backgroundColor = backgroundColor,
    isNavigationBarVisible = true
) {

    override fun createFragment(): Fragment {

        val customUiFragment = RustWebViewFragment.createInstance()
        // The same background colour goes to the base model and to loadUI. When no colour is set,
        // loadUI receives null unchanged.
        customUiFragment.loadUI(resource = WebViewResourceType.CUSTOM, backgroundColor = backgroundColor)
        return customUiFragment
    }
}
