/*
 * Robolectric tests of the Adjust event tracking manager. RecordingAdjust is installed so that
 * tracked events are kept in a list instead of being sent. The tests check the token each call
 * produces, how a boolean flag becomes the callback id, and how attributes, purchases and
 * commissions fill the events.
 */
package zalrelio.com.analytics.adjust

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdjustEventTrackingManagerTest {

    /**
     * JUnit makes a new test instance for each test, so each test installs its own empty recorder.
     */
    private val adjust = RecordingAdjust.install()

    /**
     * This is a getter, so the singleton is fetched with the application context on every use.
     */
    private val manager get() = AdjustEventTrackingManager_.getInstance_(ApplicationProvider.getApplicationContext())

    @Test
    fun couponActivationAndLoyaltyStateTravelAsTheEventsCallbackId() {
        manager.trackEvent(AdjustEventToken.COUPON_EVENT, true)
        manager.trackEvent(AdjustEventToken.DEEPLINK, false)
        manager.trackEvent(AdjustEventToken.COUPONS)

        val events = adjust.events
        assertEquals(listOf("fgazaz", "vsmw4l", "vy1m7v"), events.map { it.eventToken })
        assertEquals("Coupon Activated : TRUE", events[0].callbackId)
        assertEquals("isLoyaltyCustomer : FALSE", events[1].callbackId)
        // Without a flag argument the event has no callback id.
        assertNull(events[2].callbackId)
    }

    @Test
    fun attributesBecomeCallbackParametersAndCommissionIsAnEventOfItsOwn() {
        manager.trackEvent(AdjustEventToken.MP_ADD_TO_CART, mapOf("product_id" to "p-1"))
        manager.trackPurchase("order-7", 12.5, "EUR")
        manager.trackCommission(1.25, "EUR")

        // The recorded order matches the call order, so the destructured events are the cart,
        // purchase and commission events in that order.
        val (cart, purchase, commission) = adjust.events
        assertEquals(mapOf("product_id" to "p-1"), cart.callbackParameters)
        assertEquals("3xwl3i", purchase.eventToken)
        assertEquals("order-7", purchase.orderId)
        assertEquals(12.5, purchase.revenue!!, 0.0)
        assertEquals("yuas96", commission.eventToken)
        assertNull(commission.orderId)
        assertEquals(1.25, commission.revenue!!, 0.0)
    }
}
