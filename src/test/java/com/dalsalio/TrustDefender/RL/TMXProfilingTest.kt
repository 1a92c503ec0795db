/*
 * End-to-end profiling runs against a local stub server, with a DevicecheckHandler at /fp/ keeping
 * each profile it receives by session id as a map of fields. profile() sets up connections with a
 * 5 s timeout and one retry, and a config with a 10 s profile timeout. It then initialises the
 * TMXProfiling singleton, starts a run and blocks on a latch until the result callback arrives,
 * returning the handle and the result. Tests compare the status and session id, and read the
 * stored fields to see what the run sent.
 */
package com.dalsalio.TrustDefender.RL

import android.app.Application
import android.telephony.SubscriptionManager
import androidx.test.core.app.ApplicationProvider
import com.dalsalio.TrustDefender.RL.TMXProfilingConnections.TMXProfilingConnections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import stubserver.StubServer
import stubserver.handlers.DevicecheckHandler
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TMXProfilingTest {

    /**
     * A new handler per test, so profiles holds only this test's runs.
     */
    private val server = DevicecheckHandler()
    private lateinit var baseUrl: String

    @Before
    fun startServer() {
        // The returned base URL serves as the FP server; the server is stopped after each test.
        baseUrl = StubServer.start()
        StubServer.register("/fp/", server)
    }

    @After
    fun stopServer() = StubServer.stop()

    /** Starts a run the way the payments SDK does and waits for its result callback. */
    private fun profile(orgId: String, fpServer: String): Pair<TMXProfilingHandle, TMXProfilingHandle.Result> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val connections = TMXProfilingConnections()
            .setConnectionTimeout(5, TimeUnit.SECONDS)
            .setRetryTimes(1)
        val config = TMXConfig()
            .setOrgId(orgId)
            .setFPServer(fpServer)
            .setContext(context)
            .setProfilingConnections(connections)
            .setProfileTimeout(10, TimeUnit.SECONDS)
        // init runs on every call, so each run uses this call's org id and server.
        TMXProfiling.getInstance().init(config)
        val done = CountDownLatch(1)
        var result: TMXProfilingHandle.Result? = null
        // The callback stores the result and releases the latch; profile returns the handle
        // without waiting.
        val handle = TMXProfiling.getInstance().profile { result = it; done.countDown() }
        // await returns false after 60 s, and the assertion then fails with its message.
        assertTrue("no result callback", done.await(60, TimeUnit.SECONDS))
        return handle to result!!
    }

    @Test
    fun aProfilingRunReachesTheServerAndEndsInItsCallback() {
        val (handle, result) = profile("ORG-1", baseUrl)
        assertEquals(TMXStatusCode.OK, result.status)
        // The session id in the result is the one the handle reported when the run started.
        assertEquals(handle.sessionID, result.sessionID)
        val stored = server.profiles[result.sessionID]
        assertNotNull(stored)
        assertEquals("ORG-1", stored!!["org_id"])
        assertEquals("com.zalrelio.zalrelio", stored["app"])
        // Width and height as positive integers without leading zeros, joined by x.
        assertTrue(stored["screen"]!!.matches(Regex("[1-9][0-9]*x[1-9][0-9]*")))
    }

    @Test
    fun aRefusedProfileOrAMissingConfigurationEndsWithItsStatus() {
        // without an organisation the run does not start
        val (notStarted, refused) = profile(" ", baseUrl)
        // A blank org id gives NOT_INITIALISED, an empty session id in the result and a null one
        // on the handle.
        assertEquals(TMXStatusCode.NOT_INITIALISED, refused.status)
        assertEquals("", refused.sessionID)
        assertNull(notStarted.sessionID)

        // nothing answers on this path: the connection error reaches the callback
        val (_, failed) = profile("ORG-1", baseUrl + "nothing-here/")
        assertEquals(TMXStatusCode.CONNECTION_ERROR, failed.status)
        // Neither the refused run nor the failed one leaves a profile on the server.
        assertTrue(server.profiles.isEmpty())
    }

    @Test
    fun aProfileCarriesTheSimSubscriptionsActiveBySlotAndInactiveInTurn() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The active SIM is in slot 1 with roaming on and no number.
        val active = SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(1).setIccId("8901")
            .setCarrierName("Carrier A").setDisplayName("SIM A").setCountryIso("de")
            .setDataRoaming(SubscriptionManager.DATA_ROAMING_ENABLE).buildSubscriptionInfo()
        // The inactive SIM has slot -1, a number and roaming off.
        val inactive = SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(-1).setIccId("8902")
            .setCarrierName("Carrier B").setDisplayName("SIM B").setNumber("+4915100").setCountryIso("at")
            .setDataRoaming(SubscriptionManager.DATA_ROAMING_DISABLE).buildSubscriptionInfo()
        val subscriptions = shadowOf(context.getSystemService(SubscriptionManager::class.java))
        // The active list holds only SIM A, while the full list holds both, so SIM B is the only
        // one that is not active.
        subscriptions.setActiveSubscriptionInfos(active)
        subscriptions.setAllSubscriptionInfos(active, inactive)

        val (_, result) = profile("ORG-1", baseUrl)
        assertEquals(TMXStatusCode.OK, result.status)
        val stored = server.profiles[result.sessionID]!!
        // the active SIM under its slot; its missing number is left out
        assertEquals("Carrier A", stored["cna1"])
        assertEquals("8901", stored["ssa1"])
        assertEquals("enabled", stored["ra1"])
        assertNull(stored["na1"])
        // the inactive one numbered from 0; the active one is not listed twice
        assertEquals("Carrier B", stored["cno0"])
        assertEquals("+4915100", stored["no0"])
        assertEquals("disabled", stored["ro0"])
        // SIM B alone is listed at 0; no cno1 shows that SIM A is not repeated among the inactive
        // ones.
        assertNull(stored["cno1"])
    }
}
