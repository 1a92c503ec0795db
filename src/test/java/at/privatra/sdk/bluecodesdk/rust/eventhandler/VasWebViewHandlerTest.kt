/*
 * Drives VasWebViewHandler and BottomSheetHandler with bridge events and checks what reaches the
 * UI state and the two bridges. UiState and Web are plain in-memory repositories, so the test
 * reads their flows directly. Each NativeJsBridge runs through ShadowNativeJsBridge, so
 * NativeJsBridgeLibrary.lastValue shows the last payload sent per bridge and function name. The
 * helper on runs a handler's suspend handle to completion and returns whether the handler took the
 * event.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.models.WebPageType
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeVas
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.WebRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiAction
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.DisplayConfigDto
import at.privatra.sdk.bluecodesdk.rust.dtos.OpenBottomSheetDto
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nativejsbridge.NativeJsBridgeLibrary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The core's VAS web view events: mount, show, hide and unmount drive the web view's state; the
 * VAS URL goes back to the core on the main bridge. A camera bottom sheet hands a scanned code to
 * the local bridge and closes.
 */
@RunWith(RobolectricTestRunner::class)
class VasWebViewHandlerTest {

    /**
     * vasIsVisible starts false and vasMounted starts null, neither mounted nor unmounted. The
     * shared flows have no replay, so an emit reaches only collectors that are already subscribed.
     */
    private class UiState : UiStateRepository {
        override var uiAction = MutableSharedFlow<UiAction>()
        override val canPayVas = MutableSharedFlow<Boolean>()
        override val vasMerchantTrigger = MutableSharedFlow<String?>()
        override val vasUpdateVasHostConfigTrigger = MutableSharedFlow<String>()
        override val vasUpdateContractInfoTrigger = MutableSharedFlow<String>()
        override val vasSDKLockedTrigger = MutableSharedFlow<Unit>()
        override val vasDeepLinkTrigger = MutableSharedFlow<String>()
        override val vasIsVisible = MutableStateFlow(false)
        override var vasDragHandlerHeight = MutableStateFlow(0)
        override var vasMounted = MutableStateFlow<Boolean?>(null)
        override var isVasFullscreen = MutableStateFlow(false)
        override var isVasFullscreenEnabled = MutableStateFlow(false)
        override val displayConfig = MutableStateFlow<DisplayConfigDto?>(null)
        override val headerViewIsVisible = MutableStateFlow(false)
        override val headerViewHeight = MutableStateFlow(0)
        override val cardViewHeight = MutableStateFlow(0)
        override val footerViewIsVisible = MutableStateFlow(false)
        override var setVasFullscreen = MutableSharedFlow<Boolean>()
        override fun dispose() = Unit
    }

    /**
     * getUrl gives vasUrl only for the VAS page type and null for any other page.
     */
    private class Web(private val vasUrl: String?) : WebRepository {
        override val currentCardId: Flow<String?> = flowOf(null)
        override suspend fun getUrl(pageType: WebPageType): String? = if (pageType == WebPageTypeVas) vasUrl else null
        override suspend fun getOverlayUrl(pageType: WebPageType): String? = null
    }

    private val uiState = UiState()
    private lateinit var main: NativeJsBridge
    private lateinit var local: NativeJsBridge

    /**
     * Each bridge gets its own handle from NativeJsBridgeLibrary.create, so payloads sent on main
     * stay apart from those on local, as the URL test checks.
     */
    @Before
    fun setUp() {
        NativeJsBridge.initialize()
        main = NativeJsBridge({ _, _ -> }, { })
        local = NativeJsBridge({ _, _ -> }, { })
    }

    /**
     * runBlocking waits until handle finishes, so each assertion sees the event's effects. The
     * Boolean tells whether this handler took the event.
     */
    private fun VasWebViewHandler.on(event: BridgeEvent) = runBlocking { handle(main, local, event) }

    @Test
    fun vasUrlGoesBackOnTheMainBridge() {
        val handler = VasWebViewHandler(uiState, Web("https://vas.invalid/start"))

        assertTrue(handler.on(BridgeEvent.RequestVasUrl))

        // The URL goes out wrapped as a JSON object under url. The null on the local bridge shows
        // it went to the main bridge only.
        assertEquals("""{"url":"https://vas.invalid/start"}""", NativeJsBridgeLibrary.lastValue(main.bridge, "setVasUrl"))
        assertEquals(null, NativeJsBridgeLibrary.lastValue(local.bridge, "setVasUrl"))
    }

    /**
     * Trace: show before any mount leaves false; after mount, hide, then show, it is true; after
     * unmount, show leaves false and vasMounted ends false, not its initial null.
     */
    @Test
    fun showTakesEffectOnlyWhileMounted() {
        val handler = VasWebViewHandler(uiState, Web(null))

        handler.on(BridgeEvent.ShowVasWebView)
        assertFalse(uiState.vasIsVisible.value)

        handler.on(BridgeEvent.MountVasWebView)
        handler.on(BridgeEvent.HideVasWebView)
        handler.on(BridgeEvent.ShowVasWebView)
        assertTrue(uiState.vasIsVisible.value)

        handler.on(BridgeEvent.UnmountVasWebView)
        handler.on(BridgeEvent.ShowVasWebView)
        assertFalse(uiState.vasIsVisible.value)
        assertEquals(false, uiState.vasMounted.value)
    }

    @Test
    fun aCodeScannedInTheCameraSheetGoesToTheLocalBridgeAndClosesTheSheet() = runBlocking {
        val actions = Channel<UiAction>(Channel.UNLIMITED)
        // The collector starts undispatched so it subscribes to uiAction before the handler emits,
        // since an emit without a subscriber would be lost. The unlimited channel keeps its send
        // from suspending.
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { uiState.uiAction.collect { actions.send(it) } }
        val settings = Proxy.newProxyInstance(SettingsRepository::class.java.classLoader, arrayOf(SettingsRepository::class.java)) { _, _, _ -> null } as SettingsRepository

        BottomSheetHandler(uiState, this, settings).handle(main, local, BridgeEvent.OpenBottomSheet(OpenBottomSheetDto(BottomSheetContentType.CAMERA)))
        (actions.receive() as UiAction.OnOpenCameraBottomSheet).codeScannedCallback("code-1")

        assertEquals("code-1", NativeJsBridgeLibrary.lastValue(local.bridge, "setQrCodeContent"))
        assertEquals(UiAction.OnCloseBottomSheet, actions.receive())
        // collect on a shared flow never ends, so runBlocking would wait forever without this
        // cancel.
        collector.cancel()
    }

    @Test
    fun otherEventsAreLeftToOtherHandlers() {
        // false means the event was not taken.
        assertFalse(VasWebViewHandler(uiState, Web(null)).on(BridgeEvent.RequestInitialiseNfcWallet))
    }
}
