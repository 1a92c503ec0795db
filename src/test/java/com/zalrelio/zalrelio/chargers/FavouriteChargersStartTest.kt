package com.zalrelio.zalrelio.chargers

import com.google.android.material.tabs.TabLayout
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.echarge.EChargeStart.animationsOff
import com.zalrelio.echarge.EChargeStart.hmsCoreInstalled
import com.zalrelio.echarge.EChargeStart.onboardingSeen
import com.zalrelio.echarge.EChargeStart.openEmobility
import com.zalrelio.echarge.EChargeStart.pointEmobilitySdkAtStubServer
import com.zalrelio.echarge.EChargeStart.shown
import com.zalrelio.echarge.EChargeStart.signedInForEcharging
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import dorvatix.chargelog.texts
import dorvatix.chargers.ChargersFragment
import eu.solratec.schwarz.emobility.R
import org.junit.Assert.assertEquals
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
 * A signed-in user's favourite chargers from the start, on a device with Huawei's services (HMS Core installed, as for
 * ChargerDetailStartTest, so the charger map is ready): Anna, signed in with the e-charging sign-in of her German home
 * store, has Store North among her favourites at the e-mobility back end; she opens the profile's e-charging item and
 * the map menu's "Favourites" tab lists it (and not the other charge point).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FavouriteChargersStartTest {

    @Test
    fun theMapsMenuListsHerFavouriteChargers() = AppStart().use { start ->
        hmsCoreInstalled()
        EmobilityHandler().register().favorites["user-1"] = mutableListOf("cp-2")
        animationsOff(start.app)
        start.signedInForEcharging()
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }
        pointEmobilitySdkAtStubServer(start.app)
        onboardingSeen()
        val emobility = start.openEmobility(main)

        var tab: TabLayout.Tab? = null
        start.waitFor("the map menu's favourites tab") {
            val tabs = (emobility.shown() as? ChargersFragment)?.view?.findViewById<TabLayout>(R.id.schwarz_emob_menu_tab_layout)
            tab = tabs?.takeIf { it.isShown }?.let { t -> (0 until t.tabCount).map { t.getTabAt(it)!! } }?.find { it.text == "Favourites" }
            tab != null
        }
        tab!!.view.performClick()
        var rows: List<List<String>> = emptyList()
        start.waitFor("her favourite chargers") {
            val list = emobility.shown()?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.schwarz_emob_favorite_list)
            rows = list?.takeIf { it.isShown }?.let { l -> (0 until l.childCount).map { texts(l.getChildAt(it)) } }.orEmpty()
            rows.isNotEmpty()
        }
        start.save(emobility, "echarge-favourites")
        assertEquals(rows.toString(), 1, rows.size)
        assertTrue(rows.toString(), "Store North" in rows[0])
        assertTrue(StubServer.received.any { it.path.endsWith("/DE/user") })
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
