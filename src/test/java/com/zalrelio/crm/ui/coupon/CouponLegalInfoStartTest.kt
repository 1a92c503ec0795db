/*
 * Drives the app through AppStart. A signed-in customer has coupon G100, whose stub record carries
 * a disclaimer; the customer opens the coupons tab and taps the coupon, and the test waits for
 * navigation to couponDetailsFragment. The legal button is found by its test tag, and its OnClick
 * semantics action is invoked directly. The test then waits for a LegalDisclaimerDialog with a
 * view among the detail's child fragments and checks its title and message. use closes the start
 * when the block ends, also on failure.
 */
package com.zalrelio.crm.ui.coupon

import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zalrelio.crm.CrmStart.couponsTab
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.CrmStart.tap
import com.zalrelio.crm.ui.common.LegalDisclaimerDialog
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A coupon's legal information from the start (testsupport/AppStart): on a signed-in loyalty customer's coupons tab,
 * a coupon's detail page has the legal information button, which shows the coupon's disclaimer as the loyalty back
 * end gives it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CouponLegalInfoStartTest {

    @Test
    fun aCouponsDetailShowsItsDisclaimer() = AppStart().use { start ->
        val backEnd = start.signedIn()
        backEnd.putCoupon("user-1", "G100", loyaltyPoints = 20)
        // Set on the stub record before the app starts, so the coupon is fetched with it.
        backEnd.coupons["user-1"]!!["G100"]!!["disclaimer"] = "Not combinable with other coupons."
        val main = start.toMain()
        start.couponsTab(main)
        start.nodes(main.shown()!!, "coupon G100").tap("coupon G100")
        start.waitFor("the coupon's detail") { main.navHost().navController.currentDestination?.id == R.id.couponDetailsFragment }

        val detail = main.shown()!!
        // The test tag may sit on a wrapper, so the click goes to the tagged node or to its first
        // child that has a click action.
        start.nodes(detail, "coupon G100").first { it.config.getOrNull(SemanticsProperties.TestTag) == "coupon_detail_legal_button" }
            .let { button -> (listOf(button) + button.children).first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Filled by the wait below, so the dialog it finds is still available afterwards.
        var shown: LegalDisclaimerDialog? = null
        start.waitFor("the coupon's legal information") {
            shown = detail.childFragmentManager.fragments.filterIsInstance<LegalDisclaimerDialog>().firstOrNull()
            // A non-null view means the dialog's layout exists, so the lookups below can find its
            // text views.
            shown?.view != null
        }
        start.save(main, "coupon-legal-info")
        val view = shown!!.requireView()
        assertEquals(main.getString(R.string.loyalty_coupon_legal_info), view.findViewById<TextView>(R.id.text_title).text.toString())
        // The message is the stub's disclaimer, word for word.
        assertEquals("Not combinable with other coupons.", view.findViewById<TextView>(R.id.text_message).text.toString())
        // The run must end with no exception recorded from the app.
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
