package com.zalrelio.crm.ui.partnerbenefit

import android.content.ClipboardManager
import com.zalrelio.crm.CrmStart.couponsTab
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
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
 * A partner benefit's code from the start (testsupport/AppStart): in a store with partner benefits, the coupons tab's
 * partner tab lists a benefit the customer unlocked before, whose code is a text to type in at the partner's; its
 * detail shows the code and the button to its conditions, and the copy button beside the code puts it on the clipboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnerBenefitCodeStartTest {

    @Test
    fun anUnlockedTextBenefitsDetailCopiesItsCode() = AppStart().use { start ->
        val backEnd = start.signedIn("PartnerBenefits")
        backEnd.putPartnerBenefit("user-1", "P200", "Bookshop", loyaltyPoints = 30)
        backEnd.partnerBenefits["user-1"]!!["P200"]!!.putAll(mapOf("benefitType" to "TEXT", "status" to 1, "couponCode" to "BOOKS-7Q2"))
        val main = start.toMain()
        start.couponsTab(main)
        val partnerTab = main.getString(R.string.crm_partner_tab)
        start.node(main, "the partner tab") { it.text() == partnerTab }.click()
        start.settle()
        start.node(main, "the partner benefit") { it.text()?.contains("Bookshop benefit") == true }.click()
        start.waitFor("the benefit's detail") { main.navHost().navController.currentDestination?.id == R.id.partnerBenefitsDetailFragment }

        try {
            start.node(main, "the code") { it.tag() == "partner_benefit_detail_redeem_code" && it.text() == "BOOKS-7Q2" }
        } finally {
            start.save(main, "partner-benefit-code")
        }
        val conditions = main.getString(R.string.partner_benefit_conditions)
        start.node(main, "the conditions button's label") { it.tag() == "partner_benefit_detail_legal_button_text" && it.text() == conditions }
        start.node(main, "the copy button") { it.tag() == "partner_benefit_detail_redeem_copy_icon" }.click()
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        assertEquals("BOOKS-7Q2", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
