package com.zalrelio.le.couponunlock

import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.le.couponunlock.CouponUnlockStart.couponUnlockOn
import com.zalrelio.le.couponunlock.CouponUnlockStart.tapUnlockLink
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A guest's coupon-unlock link (le/couponunlock/CouponUnlockStart): the link handler's loyalty case keeps the code and
 * sends her to the loyalty sign-in (the coupons need one); back on the home screen the unlock's sign-in prompt waits
 * for her, and its sign-in button leads to the sign-in again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CouponUnlockGuestStartTest {

    @Test
    fun aGuestsUnlockLinkAsksHerToSignIn() = AppStart().use { start ->
        // a home store with the loyalty coupons (without them the coupons tab is not there, and the link opens the coupons)
        start.network.putStore("DE0001", start.network.stores.getValue("DE0001") + ("features" to listOf("LoyaltyProgram", "LoyaltyCoupons")))
        start.couponUnlockOn()
        val main = start.toMain()
        val nav = main.navHost().navController

        start.tapUnlockLink(main, "SPRING")
        start.waitFor("the sign-in") { nav.currentDestination?.id == R.id.registrationSplashFragment }
        main.onBackPressedDispatcher.onBackPressed()
        start.settle()
        start.waitFor("the home screen") { nav.currentDestination?.id == R.id.homeFragment }
        start.node(main, "the unlock's sign-in prompt") { it.text() == main.getString(R.string.coupon_unlock_login_title) }
        start.save(main, "coupon-unlock-guest")
        start.tap(main, main.getString(R.string.coupon_unlock_login_cta_primary))
        start.waitFor("the sign-in again") { nav.currentDestination?.id == R.id.registrationSplashFragment }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
