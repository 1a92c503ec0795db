package at.privatra.sdk.bluecodesdk.rust

import nativejsbridge.NativeJsBridgeLibrary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SDK's bridge to its native core, run against the stand-in of the native library: events of
 * the core reach the SDK as typed BridgeEvents, and what the SDK hands over reaches the core.
 */
@RunWith(RobolectricTestRunner::class)
class BridgeToNativeCoreTest {
    private val events = mutableListOf<BridgeEvent>()
    private val webViewEvents = mutableListOf<String>()

    @Before
    fun setUp() {
        NativeJsBridge.initialize()
    }

    private fun newBridge() = NativeJsBridge({ _, event -> events += event }, { webViewEvents += it })

    @Test
    fun coreEventsReachTheSdkDecoded() {
        val bridge = newBridge()

        NativeJsBridgeLibrary.sendNativeEvent(bridge.bridge, 4, """{"pin":"2468","enableBiometrics":true}""")
        NativeJsBridgeLibrary.sendNativeEvent(bridge.bridge, 5, "1357")
        NativeJsBridgeLibrary.sendWebViewEvent(bridge.bridge, """{"type":"mounted"}""")

        val setupPin = events[0] as BridgeEvent.SetupPin
        assertEquals("2468", setupPin.pin)
        assertTrue(setupPin.enableBiometrics)
        assertEquals("1357", (events[1] as BridgeEvent.EnterPin).payload)
        assertEquals(listOf("""{"type":"mounted"}"""), webViewEvents)
    }

    @Test
    fun undecodablePayloadBecomesUnknownEventWithTheRawText() {
        val bridge = newBridge()

        NativeJsBridgeLibrary.sendNativeEvent(bridge.bridge, 4, "not json")

        assertEquals("not json", (events.single() as BridgeEvent.UnknownEvent).payload)
    }

    @Test
    fun disposedBridgeDropsLaterEventsButKeepsItsHandle() {
        val bridge = newBridge()

        bridge.dispose()
        NativeJsBridgeLibrary.sendNativeEvent(bridge.bridge, 5, "1357")

        assertTrue(events.isEmpty())
        assertTrue(NativeJsBridgeLibrary.isLive(bridge.bridge))
        NativeJsBridge.disposeBridge(bridge.bridge)
        assertFalse(NativeJsBridgeLibrary.isLive(bridge.bridge))
    }

    @Test
    fun stateHandedToTheCoreGoesToThatBridgeOnly() {
        val first = newBridge()
        val second = newBridge()

        NativeJsBridge.setCurrentCardIndex(first.bridge, "2")
        NativeJsBridge.setSdkUnlocked(second.bridge, true)

        assertEquals("2", NativeJsBridgeLibrary.lastValue(first.bridge, "setCurrentCardIndex"))
        assertEquals(null, NativeJsBridgeLibrary.lastValue(second.bridge, "setCurrentCardIndex"))
        assertEquals(true, NativeJsBridgeLibrary.lastValue(second.bridge, "setSdkUnlocked"))
    }
}
