package com.zalrelio.crm.ui.partnerbenefit

import com.zalrelio.crm.CrmStart.couponsTab
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.CrmStart.tap
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The partner benefits from the start (testsupport/AppStart): in a store with partner benefits a signed-in loyalty
 * customer's coupons tab has a partner tab, which lists the customer's partner benefits from the loyalty back end
 * (and not the store coupons).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnerBenefitsStartTest {

    @Test
    fun thePartnerTabListsTheCustomersPartnerBenefits() = AppStart().use { start ->
        val backEnd = start.signedIn("PartnerBenefits")
        backEnd.putCoupon("user-1", "G100", loyaltyPoints = 20)
        backEnd.putPartnerBenefit("user-1", "P100", "Cinema", loyaltyPoints = 30)
        val main = start.toMain()
        start.couponsTab(main)

        val partnerTab = main.getString(R.string.crm_partner_tab)
        start.nodes(main.shown()!!, partnerTab).tap(partnerTab)
        start.settle()
        val shown = start.nodes(main.shown()!!, "Cinema benefit").mapNotNull { it.text() }
        start.save(main, "partner-benefits")
        assertTrue(shown.toString(), shown.none { it.contains("coupon G100") })
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
