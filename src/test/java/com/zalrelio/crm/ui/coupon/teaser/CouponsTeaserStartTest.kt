/*
 * Runs the whole app under Robolectric through AppStart: it seeds a stub country configuration and
 * a loyalty back end, starts the main screen, then finds Compose nodes by their text. Seeding has
 * to come before toMain(), because the app reads the fake network and back end held by `start`
 * from its first screen onwards. Each try/finally calls save on the screen even when a node lookup
 * throws, so a failed run still records the state it reached.
 */
package com.zalrelio.crm.ui.coupon.teaser

import com.zalrelio.crm.CrmStart.agreeToPersonalisation
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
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
 * The home's coupons teaser from the start (testsupport/AppStart): a signed-in loyalty customer's home (its country
 * configuration names the teaser) counts her coupons from the loyalty back end, and a tap opens the coupons tab,
 * which lists them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CouponsTeaserStartTest {

    @Test
    fun theHomesCouponsTeaserCountsHerCouponsAndOpensThem() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "homeScreenItems" to listOf("Header", "Coupons Teaser")))
        val backEnd = start.signedIn()
        // Two coupons for user-1, so the teaser is expected to read "2"; their loyalty points
        // differ, but the test checks only the count.
        backEnd.putCoupon("user-1", "G100", loyaltyPoints = 20)
        backEnd.putCoupon("user-1", "G200", loyaltyPoints = 50)
        // The main screen starts only after both coupons exist, so the home's first request
        // already finds them.
        val main = start.toMain()

        val title = main.getString(R.string.loyalty_coupons_entry_point_active_title)
        // The teaser is matched by the string resource's text, so a changed title does not break
        // the lookup.
        val teaser = start.node(main, "the coupons teaser") { it.text() == title }
        try {
            // Matches the exact text "2"; a third putCoupon above would make the expected text
            // "3".
            start.node(main, "the teaser's count of her coupons") { it.text() == "2" }
        } finally {
            start.save(main, "home-coupons-teaser")
        }
        teaser.click()
        // Lets the tap's navigation finish before the tab is inspected.
        start.settle()
        try {
            start.agreeToPersonalisation(main)
            // shown() is forced non-null, so a tap that brought up no fragment fails here rather
            // than later.
            start.nodes(main.shown()!!, "coupon G")
        } finally {
            start.save(main, "home-coupons-teaser-tapped")
        }
        // Any exception the app threw during the run makes this list non-empty and fails the test.
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
