/*
 * Turns open and close bottom-sheet bridge events into UiAction emissions on the UI state
 * repository. Each emission carries callbacks that report the sheet's lifecycle back to the JS
 * bridges. The opened and will-close notifications go to the main context. A popped sheet notifies
 * the local context, while a dismissed sheet notifies the main context. Camera sheets are emitted
 * from a coroutine in the injected scope, so handle returns true without suspending on that
 * emission. Other content types are emitted directly inside the suspending handle. Every close
 * notification also clears the onboarding and mini-app resume flags in settings.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import android.graphics.Color
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiAction
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.CloseBottomSheetDto
import at.privatra.sdk.bluecodesdk.rust.dtos.OpenBottomSheetDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BottomSheetHandler(
    internal val uiStateRepository: UiStateRepository,
    internal val coroutineScope: CoroutineScope,
    private val settingsRepository: SettingsRepository,
) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        when (event) {
            is BridgeEvent.OpenBottomSheet -> {
                // A null hex color leaves the background unset. An unparseable string makes
                // Color.parseColor throw, and that exception propagates out of handle.
                val backgroundColor = event.payload.backgroundHexColor?.let { Color.parseColor(it) }
                val title = event.payload.title
                // CAMERA sheets get a scan callback but no will-dismiss hook. Every other type
                // gets a will-dismiss hook plus the URL, params, headers and user agent. Headers
                // are turned into a map by key with associateBy, so for duplicate keys the last
                // value wins.
                when (event.payload.contentType) {
                    BottomSheetContentType.CAMERA -> {
                        val contentType = event.payload.contentType
                        // The camera sheet is opened asynchronously in the handler's scope
                        coroutineScope.launch {
                            // This emission may run after handle has already returned true. Its
                            // scan callback closes the sheet through a second launch in the same
                            // scope.
                            uiStateRepository.uiAction.emit(
                                UiAction.OnOpenCameraBottomSheet(
                                    title = title,
                                    contentType = contentType,
                                    onBottomSheetOpened = getDefaultBottomSheetOpenedHandler(mainContext, contentType),
                                    onBottomSheetPopped = createClosedHandler(localContext, contentType),
                                    onBottomSheetDismissed = createClosedHandler(mainContext, contentType),
                                    // The scanned code goes to the local bridge, then the sheet closes.
                                    codeScannedCallback = { code ->
                                        NativeJsBridge.setQrCodeContent(localContext.bridge, code)
                                        coroutineScope.launch { uiStateRepository.uiAction.emit(UiAction.OnCloseBottomSheet) }
                                    },
                                    backgroundColor = backgroundColor,
                                ),
                            )
                        }
                    }

                    else ->
                        uiStateRepository.uiAction.emit(
                            UiAction.OnOpenBottomSheet(
                                title = title,
                                contentType = event.payload.contentType,
                                onBottomSheetOpened = getDefaultBottomSheetOpenedHandler(mainContext, event.payload.contentType),
                                onBottomSheetPopped = createClosedHandler(localContext, event.payload.contentType),
                                onBottomSheetWillDismiss = createWillCloseHandler(mainContext, event.payload.contentType),
                                onBottomSheetDismissed = createClosedHandler(mainContext, event.payload.contentType),
                                customUrl = event.payload.url,
                                params = event.payload.params,
                                backgroundColor = backgroundColor,
                                headers = event.payload.headers?.associateBy({ it.key }, { it.value }),
                                userAgent = event.payload.userAgent,
                            ),
                        )
                }
            }

            // This only requests the close. The closed notification to the bridge comes from the
            // popped or dismissed callback attached when the sheet was opened.
            BridgeEvent.CloseBottomSheet ->
                uiStateRepository.uiAction.emit(
                    UiAction.OnCloseBottomSheet,
                )

            else -> return false
        }
        // Both handled branches reach this point. Any other event has already returned false.
        return true
    }

    /**
     * Returns a callback instead of notifying now, so the notification fires only when the UI
     * reports the sheet closed. The open paths pass the local context for a pop and the main
     * context for a dismissal.
     */
    internal fun createClosedHandler(
        localContext: NativeJsBridge,
        type: BottomSheetContentType,
    ): () -> Unit =
        {
            notifyBottomSheetClosed(localContext, type)
        }

    private fun notifyBottomSheetClosed(
        context: NativeJsBridge,
        type: BottomSheetContentType,
    ) {
        // Both resume flags are cleared on every close, whatever the content type.
        settingsRepository.allowResumeOnboarding = false
        settingsRepository.allowResumeMiniApp = false
        NativeJsBridge.bottomsheetClosed(
            context.bridge,
            CloseBottomSheetDto(contentType = type, reason = null).toJson(),
        )
    }

    /**
     * Both open paths call this with the main context.
     */
    internal fun getDefaultBottomSheetOpenedHandler(
        context: NativeJsBridge,
        type: BottomSheetContentType,
    ): () -> Unit =
        {
            notifyBottomSheetOpened(context, type)
        }

    private fun notifyBottomSheetOpened(
        context: NativeJsBridge,
        type: BottomSheetContentType,
    ) {
        NativeJsBridge.bottomsheetOpened(
            context.bridge,
            OpenBottomSheetDto(contentType = type).toJson(),
        )
    }

    /**
     * Only the non-camera path attaches this hook, always with the main context.
     */
    private fun createWillCloseHandler(
        context: NativeJsBridge,
        type: BottomSheetContentType,
    ): () -> Unit =
        {
            notifyWillClose(type, context)
        }

    private fun notifyWillClose(
        type: BottomSheetContentType,
        context: NativeJsBridge,
    ) {
        // Only SETTINGS and ONBOARDING send a will-close notification. Every other type does
        // nothing.
        when (type) {
            BottomSheetContentType.SETTINGS -> NativeJsBridge.settingsWillClose(context.bridge)
            BottomSheetContentType.ONBOARDING -> NativeJsBridge.onboardingWillClose(context.bridge)
            else -> Unit
        }
    }
}
