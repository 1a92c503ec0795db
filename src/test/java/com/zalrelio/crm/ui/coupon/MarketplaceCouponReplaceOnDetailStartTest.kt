/*
 * Runs the whole app under Robolectric to replace an active marketplace coupon from a coupon's
 * detail page. It seeds the stub marketplace back end with two coupons for user-1 and marks M100
 * active directly in the handler's map before the app starts. It then opens M200's detail and
 * accepts the replace dialog. The assertions poll two things through waitFor: the handler's coupon
 * map for each status flag (1 for active, 0 for inactive) and the window's Compose nodes for the
 * activated label. The screen is saved in a finally block, and the test ends by requiring that the
 * app threw nothing.
 */
package com.zalrelio.crm.ui.coupon

import com.zalrelio.crm.CrmStart.activateOnDetail
import com.zalrelio.crm.CrmStart.marketplaceCouponsTab
import com.zalrelio.crm.CrmStart.tap
import com.zalrelio.crm.CrmStart.windowNodes
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.marketplaceCustomer
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MarketplaceHandler

/**
 * One marketplace coupon active at a time, on a coupon's detail page: with M100 active, the customer opens M200's
 * detail from the coupons tab's marketplace tab and presses its button; the replace dialog's "Replace"
 * (CouponDetailsViewModel.onCouponOverwrite -> OverwriteCouponUseCase) activates M200 in M100's place, and the
 * detail shows it activated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceCouponReplaceOnDetailStartTest {

    @Test
    fun replaceOnTheDetailPageActivatesItInTheFirstsPlace() = AppStart().use { start ->
        DeviceCookieManager.install()
        val backEnd = start.marketplaceCustomer(MarketplaceHandler().register())
        backEnd.putCoupon("user-1", "M100", loyaltyPoints = 0, targetType = 10)
        backEnd.putCoupon("user-1", "M200", loyaltyPoints = 0, targetType = 10)
        // Set before toMain, so the app's first load already sees M100 active; that makes the
        // one-active rule ask to replace rather than activate M200 directly.
        backEnd.coupons["user-1"]!!["M100"]!!["status"] = 1
        val main = start.toMain()
        start.marketplaceCouponsTab(main)
        // Waits until the list shows M200's card text, so activateOnDetail does not look for a
        // card that is not there yet.
        start.waitFor("M200 listed") { ComposeScreen.nodes(main).any { it.text()?.contains("coupon M200") == true } }

        start.activateOnDetail(main, "M200")
        val replace = main.getString(R.string.marketplace_coupons_overwrite_primary_button_text)
        try {
            // Searched with windowNodes rather than the main activity's nodes, so the dialog's
            // button text is found as well.
            start.waitFor("the replace dialog") { windowNodes().any { it.text() == replace } }
            windowNodes().tap(replace)
            val activated = main.getString(R.string.loyalty_coupon_button_activated)
            // One wait holds all three conditions (M200 on, M100 off, an activated label shown),
            // so it ends only when the back end and the detail agree.
            start.waitFor("M200 active in M100's place, as its detail shows") {
                backEnd.coupons["user-1"]!!["M200"]!!["status"] == 1 && backEnd.coupons["user-1"]!!["M100"]!!["status"] == 0 &&
                    windowNodes().any { it.text() == activated }
            }
        } finally {
            // Runs even when a wait fails, so the capture shows the screen at the moment of
            // failure.
            start.save(main, "mp-coupon-replaced-on-detail")
        }
        // Reached only when the flow passed; any exception the app recorded fails the test, with
        // the list shown.
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
