package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.uistate.UiAction
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import kotlinx.coroutines.launch

/**
 * Emits an [UiAction.OnOpenCameraBottomSheet] carrying:
 *  - the handler's default `onOpened` handler for the main bridge,
 *  - `onClosedOnJS`, a closed handler for the local bridge,
 *  - `onClosedOnNative`, a closed handler for the main bridge,
 *  - a callback that passes the scanned QR content to the local bridge and closes the sheet.
 */
internal class CameraBottomSheetEmitter(
    private val handler: BottomSheetHandler,
    private val mainBridge: NativeJsBridge,
    private val contentType: BottomSheetContentType,
    private val localBridge: NativeJsBridge,
    private val content: String,
    private val extras: Int?,
) {
    /**
     * Only the open action is emitted here; the opened, closed and scan callbacks run later,
     * whenever the UI invokes them.
     */
    suspend fun emit() {
        handler.uiStateRepository.uiAction.emit(
            UiAction.OnOpenCameraBottomSheet(
                title = content,
                contentType = contentType,
                onBottomSheetOpened = handler.getDefaultBottomSheetOpenedHandler(mainBridge, contentType),
                onBottomSheetPopped = handler.createClosedHandler(localBridge, contentType),
                onBottomSheetDismissed = handler.createClosedHandler(mainBridge, contentType),
                codeScannedCallback = { qrCodeContent ->
                    NativeJsBridge.setQrCodeContent(localBridge.bridge, qrCodeContent)
                    handler.coroutineScope.launch {
                        // Launched after the QR content has reached the local bridge, so the
                        // callback returns without waiting for the sheet to close.
                        handler.uiStateRepository.uiAction.emit(UiAction.OnCloseBottomSheet)
                    }
                },
                backgroundColor = extras
            )
        )
    }
}
