/*
 * Opens a camera bottom sheet by emitting one UI action on the handler's UI state repository,
 * carrying opened, popped and closed handlers plus a scan callback. When a code is scanned, the
 * callback stores it in the local bridge, then launches a nested action that emits the close-sheet
 * action.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.uistate.UiAction
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import kotlinx.coroutines.launch

internal class OpenCameraSheetAction(
    private val handler: BottomSheetHandler,
    private val bridge: NativeJsBridge,
    private val contentType: BottomSheetContentType,
    private val localBridge: NativeJsBridge,
    private val qrContent: String,
    private val extra: Int?,
) {
    suspend fun run() {
        val uiAction = handler.uiStateRepository.uiAction
        val openedHandler = handler.getDefaultBottomSheetOpenedHandler(bridge, contentType)
        // Popped events report to localBridge, while ordinary closes below report to bridge; both
        // come from the same factory.
        val poppedHandler = handler.createClosedHandler(localBridge, contentType)
        val closeHandler = handler.createClosedHandler(bridge, contentType)

        uiAction.emit(
            UiAction.OnOpenCameraBottomSheet(
                qrContent,
                contentType,
                openedHandler,
                poppedHandler,
                closeHandler,
                { code -> onQrCodeReceived(localBridge, handler, code) },
                extra
            )
        )
    }

    // Passes the scanned code to the bridge, then closes the sheet.
    private fun onQrCodeReceived(localBridge: NativeJsBridge, handler: BottomSheetHandler, code: String) {
        NativeJsBridge.setQrCodeContent(localBridge.bridge, code)
        // The callback is not suspending, so emitting the close action needs a coroutine; the code
        // is already stored before it starts.
        handler.coroutineScope.launch {
            CloseBottomSheetAction(handler).run()
        }
    }

    class CloseBottomSheetAction(
        private val handler: BottomSheetHandler,
    ) {
        suspend fun run() {
            val uiAction = handler.uiStateRepository.uiAction
            uiAction.emit(UiAction.OnCloseBottomSheet)
        }
    }
}
