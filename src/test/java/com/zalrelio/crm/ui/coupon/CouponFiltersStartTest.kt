package com.zalrelio.crm.ui.coupon

import com.zalrelio.crm.CrmStart.couponsTab
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The coupons' filter chips from the start (testsupport/AppStart): a signed-in loyalty customer with an activated and
 * a not yet activated coupon opens the coupons tab, whose list starts with the coupon ending sooner; the chip "Active
 * coupons" narrows the list to the activated one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CouponFiltersStartTest {

    @Test
    fun theActiveChipNarrowsTheListToTheActivatedCoupons() = AppStart().use { start ->
        val backEnd = start.signedIn()
        backEnd.putCoupon("user-1", "G100", loyaltyPoints = 20, daysValid = 7)
        backEnd.coupons["user-1"]!!["G100"]!!["status"] = 1
        // ends sooner, so the unfiltered list shows it first
        backEnd.putCoupon("user-1", "G200", loyaltyPoints = 50, daysValid = 3)
        val main = start.toMain()
        start.couponsTab(main)

        start.node(main, "the coupon ending sooner") { it.text()?.contains("coupon G200") == true }
        start.save(main, "coupons-all")
        start.node(main, "the chip of the active coupons") { it.text() == main.getString(R.string.active_coupons) }.click()
        start.waitFor("the list narrowed to the activated coupon") {
            val texts = ComposeScreen.nodes(main).mapNotNull { it.text() }
            texts.any { it.contains("coupon G100") } && texts.none { it.contains("coupon G200") }
        }
        start.save(main, "coupons-active")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
