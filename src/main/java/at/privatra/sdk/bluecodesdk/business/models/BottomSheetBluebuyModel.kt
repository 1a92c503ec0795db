/*
 * Describes a bottom sheet whose content is a web view fragment loaded with the BLUEBUY resource.
 */
package at.privatra.sdk.bluecodesdk.business.models

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebViewFragment
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType

/**
 * Forwards its own arguments to BottomSheetModel unchanged and fixes the content type to BLUEBUY
 * and fillMaxHeight to true, so callers cannot change either.
 */
internal class BottomSheetBluebuyModel(
    override val title: String?,
    override val onBottomSheetOpened: () -> Unit,
    override val onBottomSheetPopped: () -> Unit,
    override val onBottomSheetDismissed: () -> Unit,
    @ColorInt override val backgroundColor: Int?,
) : BottomSheetModel(
        title = title,
        contentType = BottomSheetContentType.BLUEBUY,
        onBottomSheetOpened = onBottomSheetOpened,
        onBottomSheetPopped = onBottomSheetPopped,
        onBottomSheetDismissed = onBottomSheetDismissed,
        backgroundColor = backgroundColor,
        fillMaxHeight = true,
    ) {
    /**
     * Builds a new fragment on each call and passes the background colour, which may be null, to
     * loadUI before returning it.
     */
    override fun createFragment(): Fragment =
        RustWebViewFragment.createInstance().also {
            it.loadUI(WebViewResourceType.BLUEBUY, backgroundColor)
        }
}
