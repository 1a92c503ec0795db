/*
 * Sealed base for bottom sheet contents: each subclass shown fixes contentType and navigation-bar
 * visibility and builds its own fragment in createFragment.
 */
package at.privatra.sdk.bluecodesdk.business.models

import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

sealed class BottomSheetModel(
    open val title: String?,
    val contentType: BottomSheetContentType,
    val heightInPercent: Int = 95,
    open val onBottomSheetOpened: () -> Unit,
    open val onBottomSheetPopped: () -> Unit,
    open val onBottomSheetWillDismiss: (() -> Unit)? = null,
    open val onBottomSheetDismissed: () -> Unit,
    open val backgroundColor: Int?,
    val isNavigationBarVisible: Boolean,

    ) {

    abstract fun createFragment(): Fragment
}
