/*
 * Describes the NFC bottom sheet. It hands its callbacks and colour to BottomSheetModel with
 * content type NFC and the navigation bar shown, and keeps params for the content it builds.
 */
package at.privatra.sdk.bluecodesdk.business.models

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebViewFragment
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType

internal class BottomSheetNfcModel(
    override val title: String?,
    val params: String?,
    override val onBottomSheetOpened: () -> Unit,
    override val onBottomSheetPopped: () -> Unit,
    override val onBottomSheetWillDismiss: (() -> Unit)?,
    override val onBottomSheetDismissed: () -> Unit,
    @ColorInt override val backgroundColor: Int?,
) : BottomSheetModel(
    title,
    BottomSheetContentType.NFC,
    onBottomSheetOpened = onBottomSheetOpened,
    onBottomSheetPopped = onBottomSheetPopped,
    onBottomSheetWillDismiss = onBottomSheetWillDismiss,
    onBottomSheetDismissed = onBottomSheetDismissed,
    backgroundColor = backgroundColor,
    isNavigationBarVisible = true
) {

    /**
     * Each call creates a new RustWebViewFragment and has it load the NFC resource with this
     * sheet's background colour and params, either of which may be null.
     */
    override fun createFragment(): Fragment {
        val fragment = RustWebViewFragment.createInstance()
        fragment.loadUI(WebViewResourceType.NFC, backgroundColor, params)
        return fragment
    }
}
