/*
 * Follows one flow across two activities. After signedIn, it waits until the loyalty customer
 * manager reports an active customer, finds the header text "120" on the main screen and clicks
 * it. It then opens the next started activity. On that page it finds the help center's title and
 * polls until the text just before the available-points label reads "120 ". Each screen is saved
 * in a finally block, and the test ends by requiring that the app threw nothing.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.app.Activity
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The loyalty help center from the start (testsupport/AppStart): a signed-in loyalty customer's home header shows her
 * loyalty points; a tap on them opens the loyalty help center, which shows the points the loyalty back end holds for
 * her as her available points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoyaltyHelpCenterStartTest {

    @Test
    fun theHomeHeadersPointsOpenTheHelpCenterWithThem() = AppStart().use { start ->
        start.signedIn()
        val main = start.toMain()
        // Waited on first, so the search for the header's points starts only once the manager
        // reports the loyalty customer active.
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }
        val points = try {
            start.node(main, "the header's loyalty points") { it.text() == "120" }
        } finally {
            start.save(main, "loyalty-help-header")
        }
        // Clicked outside the try, after the header capture is saved.
        points.click()

        // start.next(main) is the activity the click started; open brings it up, and it must be
        // HomeLegacyNavigationActivity, the route the header's points take.
        val page = start.open<Activity>(start.next(main))
        assertEquals(HomeLegacyNavigationActivity::class.java, page.javaClass)
        val title = page.getString(R.string.loyalty_help_center_title)
        val available = page.getString(R.string.loyalty_help_center_available_points)
        try {
            start.node(page, "the help center's title") { it.text() == title }
            start.waitFor("her available points") {
                val texts = nodes(page).mapNotNull { it.text() }
                // indexOf gives -1 when the label is missing, and it > 0 keeps texts[it - 1] in
                // bounds. The points text keeps a trailing space, so it must equal "120 ", not
                // "120".
                texts.indexOf(available).let { it > 0 && texts[it - 1] == "120 " }
            }
        } finally {
            start.save(page, "loyalty-help-center")
        }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
