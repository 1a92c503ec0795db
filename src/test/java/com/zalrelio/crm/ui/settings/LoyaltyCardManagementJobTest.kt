/*
 * Drives the loyalty card management fragment in a bare Robolectric activity against the back end
 * that CrmSignIn starts. The main looper is paused, so idleMainLooperUntil pumps each asynchronous
 * step until the pager reaches the expected state. The first and third tests seed the customer's
 * physicalCards list, register the loyalty API mappers and store the user id, groups and home
 * country before they attach the fragment. They read tiles straight from the pager's inner
 * RecyclerView. The second test binds the adapter on its own. The controller field lets tearDown
 * dismantle whichever activity a test built.
 */
package com.zalrelio.crm.ui.settings

import android.app.Application
import android.content.DialogInterface
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.UserInfo
import com.zalrelio.common.account.UserInfoEntity
import com.zalrelio.common.account.UserInfoRepository_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.R
import com.zalrelio.crm.business.loyaltymapperimpl.LoyaltyAuthModule
import com.zalrelio.crm.ui.customercard.merge.LoyaltyAddCardTileView
import com.zalrelio.crm.ui.customercard.merge.LoyaltyDigitalCardTileView
import com.zalrelio.crm.ui.customercard.merge.LoyaltyPhysicalCardTileView
import com.zalrelio.network.api.base.ApiHolder_
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import testsupport.idleMainLooperUntil

/**
 * The loyalty-card management screen as the app opens it (SettingsLoyaltyCustomerFragment_'s builder):
 * the signed-in customer is fetched from the loyalty back end and the card pager shows the digital card,
 * then each of the customer's physical cards, then add-card tiles; a physical card's trash, once
 * confirmed, removes the card at the back end and from the pager.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoyaltyCardManagementJobTest {

    /**
     * Set only by tests that build an activity, so it stays null in the adapter-only test and
     * tearDown's safe calls then do nothing.
     */
    private var controller: ActivityController<FragmentActivity>? = null

    @After
    fun tearDown() {
        // Walks the activity down its lifecycle in order, so the fragment's views and callbacks
        // are released before the stub back end stops.
        controller?.pause()?.stop()?.destroy()
        // Runs after every test, passing or failing, so each test starts with a fresh back end.
        StubServer.stop()
    }

    @Test
    fun `the signed-in customer's cards show, and a physical card is removed once confirmed`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The returned back end's customers map is the data it serves, so the list pulled from it
        // below shows additions and removals on both sides.
        val backEnd = CrmSignIn.start(app)
        // As the app's ApiHolderInitializer registers the customer and card APIs with their loyalty mappers.
        ApiHolder_.getInstance_(app).addApiMapper(
            LoyaltyAuthModule().provideLoyaltyCustomerAuthMapper(app, CoreConfig_.getInstance_(app)),
            LoyaltyAuthModule().provideLoyaltyAuthMapper(app, CoreConfig_.getInstance_(app)))
        // The id must match the "user-1" key under which the back end holds the customer;
        // otherwise the cast below fails on the null `!!`.
        UserInfoRepository_.getInstance_(app).saveUserId("user-1")
        // The signed-in user's groups, as the sign-in's user info stores them: a loyalty customer of the home country.
        UserInfoEntity.create(UserInfo.DOCUMENT_ID).builder().setGroupIds(listOf("LOYALTY_CUSTOMERS_DE")).exit().save()
        // Lower-case "de" pairs with the group LOYALTY_CUSTOMERS_DE saved just above.
        StoreDataCacheProxy.homeStoreCountryCode = "de"
        // The back end holds untyped maps: a change in their shape surfaces as a
        // ClassCastException here rather than as a failed assertion.
        @Suppress("UNCHECKED_CAST")
        val cards = (backEnd.customers["user-1"]!!["loyaltyAccount"] as MutableMap<String, Any?>)["physicalCards"]
            as MutableList<Map<String, Any?>>
        // Two cards give 6 adapter items below, of which the first four laid out are the digital
        // card, 95551, 95552 and an add-card tile.
        cards.add(mapOf("extendedCardnumber" to "95551"))
        cards.add(mapOf("extendedCardnumber" to "95552"))
        val screen = Robolectric.buildActivity(FragmentActivity::class.java)
        controller = screen
        // The theme must be set before setup() creates the activity, since views inflated
        // afterwards take it from the activity.
        screen.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = screen.setup().get()

        // commitNow attaches synchronously, so the fragment's views exist for the findViewById on
        // the following line.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SettingsLoyaltyCustomerFragment_.builder().isXtraEnabled(false).build())
            .commitNow()
        val pager = activity.findViewById<SettingsLoyaltyCardStreamView>(R.id.card_viewpager)
        // Re-evaluated on every call, because the tiles are the inner list's laid-out children at
        // that moment, not all adapter items, and they change after a removal.
        val tiles = { (pager.getViewPager()!!.getChildAt(0) as RecyclerView).let { list -> (0 until list.childCount).map { list.getChildAt(it) } } }
        // The customer fetch is asynchronous and the looper is paused: the adapter is null and no
        // tiles exist until enough queued work has run.
        idleMainLooperUntil { pager.getViewPager()?.adapter != null && tiles().size >= 4 }

        assertEquals(6, pager.getViewPager()!!.adapter!!.itemCount)
        val shown = tiles()
        assertTrue(shown[0] is LoyaltyDigitalCardTileView)
        // Indices 1 to 3 give true, true, false: the two physical cards, then the first tile that
        // is not one.
        assertEquals(listOf(true, true, false), shown.subList(1, 4).map { it is LoyaltyPhysicalCardTileView })
        assertTrue(shown[3] is LoyaltyAddCardTileView)

        // Tile 1 is card 95551; BUTTON_NEUTRAL is the button this dialog's removal is wired to.
        shown[1].findViewById<TextView>(R.id.trash_txt).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // Both conditions are needed: the back end list shrinks first, and the pager re-lays out
        // later, moving the add-card tile from index 3 to 2.
        idleMainLooperUntil { cards.size == 1 && tiles()[2] is LoyaltyAddCardTileView }

        assertEquals(listOf("95552"), cards.map { it["extendedCardnumber"] })
        // The surviving card 95552 has shifted from tile 2 into tile 1.
        assertEquals("95552", tiles()[1].findViewById<TextView>(R.id.card_number_txt).text.toString())
        assertTrue(tiles()[2] is LoyaltyAddCardTileView)
    }

    @Test
    fun `without a loyalty customer the first tile binds as the digital card`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // signed in, the customer not fetched yet
        CrmSignIn.start(app)
        // No activity is built here, so controller stays null and tearDown only stops the back
        // end.
        val adapter = SettingsLoyaltyCardAdapter_.getInstance_(app)
        // Attached first, as a RecyclerView would before creating or binding any holder.
        adapter.onAttachedToRecyclerView(RecyclerView(app))
        // The view type the adapter reports for position 0 decides which tile class the holder
        // wraps.
        val holder = adapter.onCreateViewHolder(FrameLayout(app), adapter.getItemViewType(0))

        adapter.onBindViewHolder(holder, 0)

        assertTrue(holder.view is LoyaltyDigitalCardTileView)
    }

    @Test
    fun `after a card is removed on the Xtra screen, the add-card tile still opens the Xtra card merge`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val backEnd = CrmSignIn.start(app)
        ApiHolder_.getInstance_(app).addApiMapper(
            LoyaltyAuthModule().provideLoyaltyCustomerAuthMapper(app, CoreConfig_.getInstance_(app)),
            LoyaltyAuthModule().provideLoyaltyAuthMapper(app, CoreConfig_.getInstance_(app)))
        UserInfoRepository_.getInstance_(app).saveUserId("user-1")
        UserInfoEntity.create(UserInfo.DOCUMENT_ID).builder().setGroupIds(listOf("LOYALTY_CUSTOMERS_DE")).exit().save()
        StoreDataCacheProxy.homeStoreCountryCode = "de"
        @Suppress("UNCHECKED_CAST")
        val cards = (backEnd.customers["user-1"]!!["loyaltyAccount"] as MutableMap<String, Any?>)["physicalCards"]
            as MutableList<Map<String, Any?>>
        // One card lays out as digital, physical and add-card, hence the wait for at least 3
        // tiles.
        cards.add(mapOf("extendedCardnumber" to "95551"))
        val screen = Robolectric.buildActivity(FragmentActivity::class.java)
        controller = screen
        screen.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = screen.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SettingsLoyaltyCustomerFragment_.builder().isXtraEnabled(true).build())
            .commitNow()
        val pager = activity.findViewById<SettingsLoyaltyCardStreamView>(R.id.card_viewpager)
        val tiles = { (pager.getViewPager()!!.getChildAt(0) as RecyclerView).let { list -> (0 until list.childCount).map { list.getChildAt(it) } } }
        idleMainLooperUntil { pager.getViewPager()?.adapter != null && tiles().size >= 3 }

        // Removes the only physical card, 95551.
        tiles()[1].findViewById<TextView>(R.id.trash_txt).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // With the list empty, the add-card tile moves from index 2 into index 1.
        idleMainLooperUntil { cards.isEmpty() && tiles()[1] is LoyaltyAddCardTileView }
        (tiles()[1] as LoyaltyAddCardTileView).getChildAt(0).performClick()

        // The extra defaults to false, so the assertion holds only if the started intent carried
        // isXtraEnabled = true.
        assertEquals(true, shadowOf(activity).nextStartedActivity.getBooleanExtra("isXtraEnabled", false))
    }
}
