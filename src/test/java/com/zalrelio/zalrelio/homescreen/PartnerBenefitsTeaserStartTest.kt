/*
 * Limits DE's home items to the header and the partner benefits teaser and signs in with one
 * Cinema benefit P100 for user-1. Once the loyalty customer is active, it taps the teaser found by
 * its title. It then checks that navigation lands on couponsFragment with selectedCouponType
 * PartnerBenefits.
 */
package com.zalrelio.zalrelio.homescreen

import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.common.coupon.SelectedCouponType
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
 * The home's partner benefits teaser from the start (testsupport/AppStart, CrmStart): a loyalty customer of a store
 * with partner benefits, who has one, sees the teaser on the home; its tap opens the coupons tab on the partner
 * benefits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnerBenefitsTeaserStartTest {

    @Test
    fun theHomesPartnerBenefitsTeaserOpensThePartnerBenefits() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "homeScreenItems" to listOf("Header", "Partner Benefits Teaser")))
        // The benefit is added, for user-1, to the object that signedIn returns for
        // PartnerBenefits.
        start.signedIn("PartnerBenefits").putPartnerBenefit("user-1", "P100", "Cinema", loyaltyPoints = 30)
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        // The teaser search starts only after the customer is active.
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }

        val title = main.getString(R.string.partner_benefits_entry_point_title)
        // The finally block saves a screenshot even when the teaser is never found.
        try {
            start.node(main, "the partner benefits teaser") { it.text() == title }.click()
        } finally {
            start.save(main, "home-partner-benefits-teaser")
        }
        // Waiting on the destination first means the argument below is read from the coupons
        // entry, not the home's.
        start.waitFor("the coupons screen") { main.navHost().navController.currentDestination?.id == R.id.couponsFragment }
        assertEquals(SelectedCouponType.PartnerBenefits,
            main.navHost().navController.currentBackStackEntry?.arguments?.getSerializable("selectedCouponType"))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
