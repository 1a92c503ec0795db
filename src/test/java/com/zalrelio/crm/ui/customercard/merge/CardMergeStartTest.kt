/*
 * Walks from the signed-in main screen through the profile into card management, then from an
 * add-card tile into the card merge screen and back again. The test keeps a live reference to the
 * stub back end's physicalCards list, so a card the app posts appears there without a second
 * lookup. The settings screen is covered and uncovered by hand around the merge screen. Its pager
 * is re-read on every wait, because the RecyclerView inside it rebuilds its children.
 */
package com.zalrelio.crm.ui.customercard.merge

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.crm.ui.settings.SettingsLoyaltyCardStreamView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Adding a physical card from the start (testsupport/AppStart): a signed-in loyalty customer's card management shows
 * the digital card and add-card tiles; a tile opens the card merge's add-card screen, the typed card number goes to
 * the back end, the screen closes, and the card management, back on top, shows the new card in its pager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CardMergeStartTest {

    /**
     * Takes the pager's first child as its RecyclerView and returns that list's current item
     * views; a missing view or a failed cast gives an empty list, so waits can poll before the
     * pager exists.
     */
    private fun tiles(settings: Activity): List<View> {
        val list = settings.findViewById<SettingsLoyaltyCardStreamView>(R.id.card_viewpager)?.getViewPager()?.getChildAt(0) as? RecyclerView
        return list?.let { (0 until it.childCount).map { i -> it.getChildAt(i) } }.orEmpty()
    }

    @Test
    fun anAddCardTileAddsThePhysicalCardTheCustomerTypes() = AppStart().use { start ->
        val backEnd = start.signedIn()
        // The back end stores customers as untyped maps, so the cast is needed to hold the same
        // mutable list that the add-card request appends to.
        @Suppress("UNCHECKED_CAST")
        val cards = (backEnd.customers["user-1"]!!["loyaltyAccount"] as MutableMap<String, Any?>)["physicalCards"]
            as MutableList<Map<String, Any?>>
        val main = start.toMain()
        // Waits until the manager reports an active loyalty customer before the profile is tapped.
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.node(main, "the profile's card management") { it.tag() == "K_CARD_MANAGEMENT" }.click()

        val settings = start.open<Activity>(start.next(main))
        start.waitFor("the add-card tiles") { tiles(settings).any { it is LoyaltyAddCardTileView } }
        (tiles(settings).first { it is LoyaltyAddCardTileView } as ViewGroup).getChildAt(0).performClick()
        // next returns the intent that the settings screen started; its class is checked before
        // the screen is opened from it.
        val merge = start.next(settings)
        assertEquals(CardMergeActivity_::class.java.name, merge.component!!.className)
        // the system pauses and stops the card management while the add-card screen covers it
        start.cover(settings)
        val addCard = start.open<Activity>(merge)
        start.save(addCard, "card-merge-add")
        // The same number is expected later both in the back end's list and on the pager's tile.
        addCard.findViewById<TextInputLayout>(R.id.tf_card_number).editText!!.setText("4711000012345678")
        addCard.findViewById<View>(R.id.b_add_card).performClick()
        start.waitFor("the add-card screen to close") { addCard.isFinishing }
        // Reads the stored list directly, under the key extendedCardnumber; comparing with a
        // one-element list also proves that exactly one card was added.
        assertEquals(listOf("4711000012345678"), cards.map { it["extendedCardnumber"] })

        start.uncover(settings)
        // Declared outside the lambda so that the tiles from the successful poll can be checked
        // once the wait ends.
        var physical: List<LoyaltyPhysicalCardTileView> = emptyList()
        start.waitFor("the new card in the pager") {
            physical = tiles(settings).filterIsInstance<LoyaltyPhysicalCardTileView>()
            physical.isNotEmpty()
        }
        // single() also fails if more than one physical-card tile is shown.
        assertEquals("4711000012345678", physical.single().findViewById<TextView>(R.id.card_number_txt).text.toString())
        start.save(settings, "card-merge-added")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
