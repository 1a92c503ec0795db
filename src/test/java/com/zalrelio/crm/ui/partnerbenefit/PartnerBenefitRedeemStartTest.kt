package com.zalrelio.crm.ui.partnerbenefit

import com.zalrelio.crm.CrmStart.couponsTab
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A partner benefit's redemption from the start (testsupport/AppStart): in a store with partner benefits, the coupons
 * tab's partner tab lists a locked barcode benefit; its detail's button, confirmed in the dialog, spends the loyalty
 * points at the back end, and the detail shows the code the back end issued with its barcode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnerBenefitRedeemStartTest {

    @Test
    fun aLockedBenefitsDetailUnlocksItForPointsAndShowsItsBarcode() = AppStart().use { start ->
        val backEnd = start.signedIn("PartnerBenefits")
        backEnd.putPartnerBenefit("user-1", "P100", "Cinema", loyaltyPoints = 30)
        backEnd.partnerBenefits["user-1"]!!["P100"]!!["benefitType"] = "BARCODE"
        val main = start.toMain()
        start.couponsTab(main)
        val partnerTab = main.getString(R.string.crm_partner_tab)
        start.node(main, "the partner tab") { it.text() == partnerTab }.click()
        start.settle()
        start.node(main, "the partner benefit") { it.text()?.contains("Cinema benefit") == true }.click()
        start.waitFor("the benefit's detail") { main.navHost().navController.currentDestination?.id == R.id.partnerBenefitsDetailFragment }

        val forPoints = main.getString(R.string.partner_benefits_activate_with_points_button_text, 30)
        start.node(main, "the detail's button") { it.text() == forPoints }.click()
        val confirm = main.getString(R.string.partner_benefits_activate_dialog_title)
        start.node(main, "the confirmation dialog") { it.text() == confirm }
        start.save(main, "partner-benefit-confirm")
        // the dialog's window lies above the screen's: its button is the last one that says so
        ComposeScreen.nodes(main).last { it.text() == forPoints }.click()

        start.waitFor("the benefit unlocked at the back end") { backEnd.partnerBenefits["user-1"]!!["P100"]!!["status"] == 1 }
        start.node(main, "the issued code") { it.text() == "code-P100" }
        start.node(main, "its barcode") { it.tag() == "partner_benefit_detail_redeem_code" }
        assertEquals(90.0, ((backEnd.customers["user-1"]!!["loyaltyAccount"] as Map<*, *>)["points"] as Number).toDouble(), 0.0)
        start.save(main, "partner-benefit-redeem")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
