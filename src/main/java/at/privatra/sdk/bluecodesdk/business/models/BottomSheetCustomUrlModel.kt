/*
 * Bottom sheet model that opens a given URL in a VasWebViewFragment, with content type CUSTOM_URL
 * and the navigation bar visible. customUrl and the optional params are used only in
 * createFragment. Everything else goes to BottomSheetModel.
 */
package at.privatra.sdk.bluecodesdk.business.models

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.features.webview.vas.VasWebViewFragment
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

class BottomSheetCustomUrlModel(
    override val title: String?,
    val customUrl: String,
    override val onBottomSheetOpened: () -> Unit,
    override val onBottomSheetPopped: () -> Unit,
    override val onBottomSheetDismissed: () -> Unit,
    @ColorInt override val backgroundColor: Int?,
    val params: String?
) : BottomSheetModel(
    title = title,
    contentType = BottomSheetContentType.CUSTOM_URL,
    onBottomSheetOpened = onBottomSheetOpened,
    onBottomSheetPopped = onBottomSheetPopped,
    onBottomSheetDismissed = onBottomSheetDismissed,
    backgroundColor = backgroundColor,
    isNavigationBarVisible = true
) {

    override fun createFragment(): Fragment {

        // The first argument is null and openedFromMainVas is false. load then receives customUrl
        // and params on the new instance before it is returned.
        return VasWebViewFragment.createInstance(null, openedFromMainVas = false).apply {
            load(url = customUrl, params = params)
        }
    }
}
