/*
 * Runs the full app through AppStart. It signs in against a stub back end, seeds two physical
 * cards and opens the main screen. It then taps the profile tab and triggers the Compose "card
 * management" item by invoking its click semantics action. The settings activity that main starts
 * is opened and polled until both physical cards are laid out. The first card is then removed
 * through its confirmation dialog and checked in the back end's list. Screenshots are saved before
 * and after, and the app must have thrown nothing.
 */
package com.zalrelio.crm.ui.settings

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.crm.ui.customercard.merge.LoyaltyPhysicalCardTileView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The loyalty settings from the start (testsupport/AppStart): a signed-in loyalty customer's profile tab lists "card
 * management", which shows the customer's cards; a physical card's trash, once confirmed, removes it at the back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoyaltySettingsStartTest {

    /**
     * use closes the AppStart when the block ends, whether the test passes or throws.
     */
    @Test
    fun theProfilesCardManagementShowsTheCardsAndRemovesAPhysicalOne() = AppStart().use { start ->
        val backEnd = start.signedIn()
        @Suppress("UNCHECKED_CAST")
        val cards = (backEnd.customers["user-1"]!!["loyaltyAccount"] as MutableMap<String, Any?>)["physicalCards"]
            as MutableList<Map<String, Any?>>
        cards.add(mapOf("extendedCardnumber" to "95551"))
        cards.add(mapOf("extendedCardnumber" to "95552"))
        val main = start.toMain()
        // Polled, since loyalty status arrives asynchronously after the main screen opens.
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        val profile = main.navHost().childFragmentManager.primaryNavigationFragment!!
        // Several nodes can carry the card management text; the tag picks the list item. The click
        // action may sit on the item or on one of its direct children, so the first of these with
        // OnClick is invoked.
        start.nodes(profile, main.getString(R.string.card_management)).first { node ->
            node.config.getOrNull(SemanticsProperties.TestTag) == "K_CARD_MANAGEMENT"
        }.let { item -> (listOf(item) + item.children).first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // next(main) is the intent main started for card management, which open turns into a
        // running activity.
        val settings = start.open<Activity>(start.next(main))
        var tiles: List<View> = emptyList()
        // The pager and its list may be missing until the screen loads, hence the nullable
        // lookups; tiles keeps the last result for use after the wait.
        start.waitFor("the customer's cards") {
            val pager = settings.findViewById<SettingsLoyaltyCardStreamView>(R.id.card_viewpager)?.getViewPager()
            val list = pager?.getChildAt(0) as? RecyclerView
            tiles = list?.let { (0 until it.childCount).map { i -> it.getChildAt(i) } }.orEmpty()
            tiles.count { it is LoyaltyPhysicalCardTileView } == 2
        }
        start.save(settings, "loyalty-settings")
        // The first physical tile is card 95551, so 95552 should remain.
        tiles.first { it is LoyaltyPhysicalCardTileView }.findViewById<TextView>(R.id.trash_txt).performClick()
        // Settled before the dialog is read, so it is the latest shown.
        start.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        start.waitFor("the card removed") { cards.size == 1 }
        assertEquals(listOf("95552"), cards.map { it["extendedCardnumber"] })
        start.save(settings, "loyalty-settings-removed")
        // appThrown collects the app's own exceptions as strings; an empty list means none.
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
