/*
 * Robolectric tests of AnalyticsHelper's Firebase logging, read back from ShadowFirebaseAnalytics.
 * They cover screen views and their channel history, cart events built from items, events made
 * from JSON bodies, and consent. setUp sets the staging flavour, which events carry as the
 * environment parameter, and clears the recorder, so events are read by the order in which they
 * were logged.
 */
package zalrelio.com.analytics.analytics

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.analytics.Channel
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.ShadowFirebaseAnalytics
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsHelperTest {

    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val firebase = ShadowFirebaseAnalytics
    /**
     * This is a getter, so each use asks getInstance with the application context.
     */
    private val tracker get() = AnalyticsHelper.getInstance(context)

    @Before
    fun setUp() {
        CoreConfig_.getInstance_(context).flavour = "staging"
        firebase.reset()
    }

    /**
     * The index follows logging order: 0 is the first event the test logged.
     */
    private fun event(index: Int): ShadowFirebaseAnalytics.LoggedEvent = firebase.events[index]

    @Test
    fun screenViewsCarryThePageNameAndTheChannelOfThePageBefore() {
        // The search key and value lose their odd characters: search.term&& arrives as searchterm
        // and milk>fresh as milkfresh.
        tracker.logScreenView(Channel.MARKETPLACE, "", "Shop", "List", null, null, mapOf("search.term&&" to "milk>fresh"))
        tracker.logScreenView(Channel.STATIONARY, "detail", "Offers", "Page", "DE", "DE1234", null)

        val first = event(0).params
        assertEquals("screen_view", event(0).name)
        assertEquals("STAGING", first.getString("environment"))
        assertEquals("List", first.getString("screen_class"))
        // MARKETPLACE is sent as onlineshop; the first view of the test has no previous channel.
        assertEquals("onlineshop", first.getString("channel"))
        assertNull(first.getString("previous_channel"))
        assertEquals("milkfresh", first.getString("searchterm"))
        val name = first.getString("screen_name")!!
        // With an empty section the name ends in shop:list, while the second view's section detail
        // is added after page.
        assert(name.startsWith("appkl_mp:") && name.endsWith(":shop:list")) { name }

        val second = event(1).params
        // The helper remembers the first view's channel and sends it as previous_channel with the
        // next view.
        assertEquals("onlineshop", second.getString("previous_channel"))
        assertEquals("shared", second.getString("channel"))
        assertEquals("DE1234", second.getString("storeId"))
        assert(second.getString("screen_name")!!.endsWith(":offers:page:detail"))
    }

    @Test
    fun cartEventsValueItemsTimesQuantityAndCouponLinesGoOnTheEvent() {
        val product = AnalyticsEventControllerFacade.Item(
            id = "p1", name = "x".repeat(120), quantity = 3, value = 2.5f, brand = "B",
            categories = listOf("Food", "Dairy", "Milk"), currency = "EUR"
        )
        val coupon = AnalyticsEventControllerFacade.Item(id = "", name = "coupon", brand = "", couponId = "C9", couponType = "percent")
        tracker.logAddToCart(product)
        tracker.logViewCart(listOf(product, coupon), 9f, 1f, "EUR", Channel.MARKETPLACE)

        val add = event(0).params
        assertEquals("add_to_cart", event(0).name)
        // The value is quantity times price: 3 × 2.5 = 7.5.
        assertEquals(7.5f, add.getFloat("value"), 0f)
        assertEquals("false", add.getString("is_fbk_offer"))
        @Suppress("DEPRECATION")
        val item = add.getParcelableArray("items")!![0] as Bundle
        // The 120-character name is cut to 100 characters.
        assertEquals(100, item.getString("item_name")!!.length)
        assertEquals("Dairy", item.getString("item_category2"))
        // item_category2 is the second category, and item_category4 joins all of them with /.
        assertEquals("Food/Dairy/Milk", item.getString("item_category4"))

        val cart = event(1).params
        assertEquals("view_cart", event(1).name)
        // The coupon line's id and type appear as parameters of the event itself, not only of its
        // item.
        assertEquals("C9", cart.getString("coupon_id"))
        assertEquals("percent", cart.getString("coupon_type"))
        assertEquals("onlineshop", cart.getString("channel"))
    }

    @Test
    fun jsonEventsKeepNumbersAndBooleansAndDropNulls() {
        // The number 3 stays an int, 1.5 becomes a float and true a boolean, null values are
        // dropped, and the channel argument replaces the body's own channel x.
        tracker.logEventSafely("custom", """{"n":3,"f":1.5,"b":true,"s":"text","z":null,"channel":"x"}""", Channel.STATIONARY)
        tracker.logEventSafely("broken", "{not json", Channel.STATIONARY)

        val custom = event(0).params
        assertEquals(3, custom.getInt("n"))
        assertEquals(1.5f, custom.getFloat("f"), 0f)
        assertEquals(true, custom.getBoolean("b"))
        assertEquals("text", custom.getString("s"))
        assertFalse(custom.containsKey("z"))
        // STATIONARY is sent as shared.
        assertEquals("shared", custom.getString("channel"))
        // A body that does not parse still sends the event, with the base parameters only.
        assertEquals("broken", event(1).name)
        assertEquals("STAGING", event(1).params.getString("environment"))
    }

    @Test
    fun consentFollowsAnalyticsAndMarketingSwitchesAndNothingIsLoggedWithoutAnalytics() {
        // Analytics is switched off and marketing on: analytics storage is denied and ad
        // personalization granted.
        tracker.setConsent2(false, true)
        tracker.logCustomEvent("ignored", null)

        assertEquals(FirebaseAnalytics.ConsentStatus.DENIED, firebase.consent[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE])
        assertEquals(FirebaseAnalytics.ConsentStatus.GRANTED, firebase.consent[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION])
        // With analytics off the custom event never reaches the recorder.
        assertEquals(0, firebase.events.size)

        tracker.setConsent2(true, false)
        // An empty user id counts as not logged in, so user_loggedin is set to "false".
        tracker.setUserId2("")
        tracker.logCustomEvent("opened", mapOf("count" to 2, "ratio" to 0.5f))
        assertEquals("false", firebase.userProperties["user_loggedin"])
        // The int 2 is read back as a long and the float 0.5 as a double, so numbers are stored
        // widened.
        assertEquals(2L, event(0).params.getLong("count"))
        assertEquals(0.5, event(0).params.getDouble("ratio"), 0.0)
    }
}
