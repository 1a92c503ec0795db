package com.zalrelio.echarge

import com.zalrelio.echarge.EChargeStart.onboardingSeen
import com.zalrelio.echarge.EChargeStart.openEmobility
import com.zalrelio.echarge.EChargeStart.pointEmobilitySdkAtStubServer
import com.zalrelio.echarge.EChargeStart.shown
import com.zalrelio.echarge.EChargeStart.signedInForEcharging
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import dorvatix.chargehistory.ChargingHistoryBinder
import dorvatix.chargehistory.ChargingHistoryFragment
import dorvatix.chargelog.texts
import dorvatix.chargers.ChargersFragment
import com.google.gson.JsonObject
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import stubserver.handlers.EmobilityHandler

/**
 * The charge history from the start: Anna, signed in with the e-charging sign-in of her German home store (an
 * e-mobility member with an address), opens the profile's e-charging item; the SDK's charger map's second toolbar
 * action opens her charging history, which lists the charges the e-mobility back end holds for her (not another
 * user's). The SDK's back end is its TEST environment's URL: the app's providers are handed to the SDK once more with
 * that environment and the stub server as its test URL, as the SDK's own tests start it (the app's flavour picks a
 * fixed host).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChargeHistoryStartTest {

    @Test
    fun theChargerMapsToolbarOpensTheUsersChargeHistory() = AppStart().use { start ->
        val backend = EmobilityHandler().register()
        charge(backend, "tx-anna", "2026-04-10T12:00:00Z", "user-1")
        charge(backend, "tx-other", "2026-04-12T12:00:00Z", "user-2")
        backend.accepted["user-1"] = JsonObject().apply { addProperty("email", "anna@example.org") }
        start.signedInForEcharging()
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }
        pointEmobilitySdkAtStubServer(start.app)
        onboardingSeen()

        val emobility = start.openEmobility(main)
        var map: ChargersFragment? = null
        start.waitFor("the charger map") { map = emobility.shown() as? ChargersFragment; map?.binding != null }
        start.save(emobility, "echarge-history-map")
        val toolbar = map!!.binding!!.toolbar
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(1).itemId, 0)

        var shown: List<String> = emptyList()
        start.waitFor("the charging history's list") {
            val history = emobility.shown() as? ChargingHistoryFragment
            val list = history?.view?.let { ChargingHistoryBinder(it).chargingList }
            shown = list?.takeIf { it.isShown && it.childCount > 1 }?.let { texts(it) }.orEmpty()
            shown.isNotEmpty()
        }
        start.save(emobility, "echarge-history")
        // the SDK's literal, not its key (values/emobility_literals.xml)
        assertEquals("Charging history", ChargingHistoryBinder(emobility.shown()!!.requireView()).toolbar.title.toString())
        assertTrue(shown.toString(), shown.containsAll(listOf("2026 April", "10 April", "Store Centre")))
        assertFalse(shown.toString(), shown.any { it.startsWith("12 April") })
        assertTrue(StubServer.received.any { it.path.endsWith("/DE/charge-logs") })
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** A finished charge of [user] at the back end's first charge point, paid from its own pre-authorisation. */
    private fun charge(backend: EmobilityHandler, id: String, at: String, user: String) {
        val cp = backend.chargePoints[0]
        val started = Instant.parse(at)
        val preAuth = EmobilityHandler.PreAuth("pre-$id", user, 50f, id).also { backend.preAuths[it.id] = it }
        backend.sessions[id] = EmobilityHandler.Session(id, cp, cp.connectors[0], "tag-$user", "0.49 EUR/kWh", "AC 22 kW",
            started, "Stopped", started.plusSeconds(3600), preAuth)
    }
}
