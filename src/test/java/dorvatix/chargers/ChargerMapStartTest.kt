package dorvatix.chargers

import com.google.gson.JsonObject
import eu.solratec.schwarz.emobility.SchwarzEmobSDK
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** A logged-in user who has given consent starts the SDK through EmobilityActivity and reaches the charger map. */
@RunWith(RobolectricTestRunner::class)
class ChargerMapStartTest {

    private val host = SdkHost()

    /**
     * Frames are JVM-wide: the screen (and its endless animations) ends, the frames asked for until then run,
     * so Compose's frame clock is free for later tests, and frames come as usual again.
     */
    @After
    fun resumeFrames() {
        host.controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowChoreographer.reset()
    }

    @Test
    fun aLoggedInUserWithConsentReachesTheMapWithTheBackEndsChargers() {
        host.initialize()
        host.backend.accepted["user-1"] = JsonObject().apply { addProperty("email", "ana@example.org") }
        // what the onboarding stores once it has been seen
        SchwarzEmobSDK.getEMobilityComponent()!!.invoke().app.component.createSharedPreferencesDataSource().putValue("onboarding has been seen", true)

        // the map screen's loading animations run for ever: frames run only as the test moves the clock, a frame a step
        ShadowChoreographer.setPaused(true)
        host.step = Duration.ofMillis(16)
        val activity = host.start()
        host.await { activity.screen() as? ChargersFragment }
        // the fragment's visible map (the presenter builds its own) gets one marker a charge point
        val map = host.await { host.maps.firstOrNull { it.view.parent != null } }
        assertEquals(setOf("cp-1", "cp-2"), host.await { map.shown().takeIf { it.size == 2 } })
        // the menu's search field waits for a tap: the map stays the screen
        assertTrue(activity.screen() is ChargersFragment)
    }
}
