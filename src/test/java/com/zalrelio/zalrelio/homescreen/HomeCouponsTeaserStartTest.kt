/*
 * Serves a German configuration whose home holds only the header and the coupons teaser, signs the
 * customer in, and opens the main screen. It waits until the loyalty customer is active, then
 * finds the Compose node whose text equals the active coupons title and clicks it. It passes when
 * the nav controller reaches the coupons destination and the app recorded no exceptions.
 */
package com.zalrelio.zalrelio.homescreen

import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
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
 * The home's coupons teaser from the start (testsupport/AppStart, CrmStart): for a signed-in loyalty customer the home
 * shows the store coupons teaser (the coupon slider's A/B flag is off), and its tap opens the coupons tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeCouponsTeaserStartTest {

    @Test
    fun theHomesCouponsTeaserOpensTheCouponsTab() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "homeScreenItems" to listOf("Header", "Coupons Teaser")))
        // The customer is signed in before toMain, so the app starts with that session.
        start.signedIn()
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        // The teaser is looked for only once the loyalty customer is active, since the title
        // matched below is the active-state string.
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }

        val title = main.getString(R.string.loyalty_coupons_entry_point_active_title)
        // The screenshot is saved in finally, so it is written even when no node with the title is
        // found.
        try {
            start.node(main, "the coupons teaser") { it.text() == title }.click()
        } finally {
            start.save(main, "home-coupons-teaser")
        }
        // Reaching couponsFragment in the main nav host confirms the tap switched to the coupons
        // tab.
        start.waitFor("the coupons screen") { main.navHost().navController.currentDestination?.id == R.id.couponsFragment }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
