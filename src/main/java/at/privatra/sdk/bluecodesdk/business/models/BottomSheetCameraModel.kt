/*
 * Bottom sheet model that opens the code scanner, with content type CAMERA and the navigation bar
 * hidden. The open, pop and dismiss callbacks and the background colour go to BottomSheetModel.
 * codeScannedCallback is handed only to the scan fragment that createFragment builds.
 */
package at.privatra.sdk.bluecodesdk.business.models

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.features.scan.BCUiScanFragment
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

class BottomSheetCameraModel(
    override val title: String?,
    val codeScannedCallback: (String) -> Unit,
    override val onBottomSheetOpened: () -> Unit,
    override val onBottomSheetPopped: () -> Unit,
    override val onBottomSheetDismissed: () -> Unit,
    @ColorInt override val backgroundColor: Int?
) : BottomSheetModel(
    title = title,
    contentType = BottomSheetContentType.CAMERA,
    onBottomSheetOpened = onBottomSheetOpened,
    onBottomSheetPopped = onBottomSheetPopped,
    onBottomSheetDismissed = onBottomSheetDismissed,
    backgroundColor = backgroundColor,
    isNavigationBarVisible = false
) {

    /**
     * Builds a new scan fragment on each call.
     */
    override fun createFragment(): Fragment = BCUiScanFragment.createInstance(codeScannedCallback)
}
