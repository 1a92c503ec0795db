package com.zalrelio.le.couponunlock

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.CrmStart.tap
import com.zalrelio.crm.CrmStart.windowNodes
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.le.couponunlock.CouponUnlockStart.couponUnlockOn
import com.zalrelio.le.couponunlock.CouponUnlockStart.tapUnlockLink
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.GamesHandler
import java.time.LocalDate

/**
 * Coupon unlock from the start (testsupport/AppStart): Anna, a signed-in loyalty customer, taps a coupon-unlock link
 * while the app runs (a long dynamic link of the shop's host, which the manifest hands to AppLinkingActivity): the
 * splash hands it on to the running main screen (singleTask, so it gets the splash's intent), whose link handler's
 * loyalty case makes the code available and opens the coupons; their unlock dialog sends the code to the games back
 * end, the won coupon shows, and its "view coupons" button lists it among the customer's coupons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CouponUnlockStartTest {

    @Test
    fun anUnlockLinksCodeUnlocksItsCouponWhichThenShowsAmongTheCoupons() = AppStart().use { start ->
        val backEnd = start.signedIn()
        backEnd.putCoupon("user-1", "G100", loyaltyPoints = 20)
        // the code's coupon, with the fields the loyalty back end gives its coupons
        backEnd.putCoupon("codes", "G300", loyaltyPoints = 0)
        val games = GamesHandler(backEnd).register().apply {
            players["user-1"] = GamesHandler.Player("de", 0, 0)
            codes["SPRING"] = GamesHandler.UnlockCode(backEnd.coupons.remove("codes")!!["G300"]!!, LocalDate.now().plusDays(5), 10)
        }
        start.couponUnlockOn()
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }

        start.tapUnlockLink(main, "SPRING")
        start.waitFor("the coupons screen") { main.navHost().navController.currentDestination?.id == R.id.couponsFragment }

        // the first visit asks for the personalisation consent and the unlock's terms: the customer goes on
        val goOn = listOf(main.getString(R.string.coupon_personalisation_consent_cta_positive_text),
            main.getString(R.string.coupon_unlock_terms_and_conditions_dialog_primary_btn_continue))
        val viewCoupons = main.getString(R.string.coupon_unlock_won_dialog_primary_button_text)
        start.waitFor("the unlocked coupon's dialog") {
            val nodes = windowNodes()
            nodes.any { it.text() == viewCoupons } ||
                false.also { goOn.firstOrNull { text -> nodes.any { it.text() == text } }?.let { nodes.tap(it) } }
        }
        start.save(main, "coupon-unlocked")
        assertEquals(setOf("SPRING"), games.players["user-1"]!!.unlockedCodes)
        windowNodes().tap(viewCoupons)
        start.settle()

        // the won coupon joins her coupons; a phone's screen shows the first card only: she scrolls the list down to it
        start.waitFor("coupon G300 among the coupons") {
            val nodes = main.screenNodes()
            nodes.any { it.text()?.contains("coupon G300") == true } || false.also {
                nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "coupons_list" }
                    ?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f)
            }
        }
        start.save(main, "coupon-unlocked-listed")
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** The Compose nodes of the screen the main nav host shows (a dialog's window left out). */
    private fun MainActivity.screenNodes(): List<SemanticsNode> {
        val root = (shown()!!.view as ViewGroup).getChildAt(0) as RootForTest
        return root.semanticsOwner.unmergedRootSemanticsNode.all()
    }
}
