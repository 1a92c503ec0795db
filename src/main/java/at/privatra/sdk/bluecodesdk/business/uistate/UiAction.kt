/*
 * A closed set of UI commands, with one object or class per command. Because the class is sealed,
 * a `when` over a UiAction can cover every case without an else branch. Both bottom-sheet openers
 * carry callbacks for the sheet's lifecycle. The close command has no payload, and the permission
 * command wraps a single PermissionRequest.
 */
package at.privatra.sdk.bluecodesdk.business.uistate

import androidx.annotation.ColorInt
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionRequest
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

sealed class UiAction {

    /**
     * Of the callbacks, only onBottomSheetWillDismiss is optional, and it defaults to null. The
     * URL, params, colour, headers and user agent may also be left out.
     */
    class OnOpenBottomSheet(
        val title: String?,
        val contentType: BottomSheetContentType,
        val onBottomSheetOpened: () -> Unit,
        val onBottomSheetPopped: () -> Unit,
        val onBottomSheetWillDismiss: (() -> Unit)? = null,
        val onBottomSheetDismissed: () -> Unit,
        val customUrl: String? = null,
        val params: String? = null,
        @ColorInt val backgroundColor: Int? = null,
        val headers: Map<String, String>? = null,
        val userAgent: String? = null,
    ) : UiAction()

    /**
     * Declared as an object, so every close command is the same single instance.
     */
    object OnCloseBottomSheet : UiAction()

    /**
     * Unlike OnOpenBottomSheet, this adds codeScannedCallback, which receives a String, and has no
     * will-dismiss callback or URL fields.
     */
    class OnOpenCameraBottomSheet(
        val title: String?,
        val contentType: BottomSheetContentType,
        val onBottomSheetOpened: () -> Unit,
        val onBottomSheetPopped: () -> Unit,
        val onBottomSheetDismissed: () -> Unit,
        val codeScannedCallback: (String) -> Unit,
        @ColorInt val backgroundColor: Int? = null
    ) : UiAction()

    class OnPermissionRequest(
        val request: PermissionRequest
    ) : UiAction()
}
