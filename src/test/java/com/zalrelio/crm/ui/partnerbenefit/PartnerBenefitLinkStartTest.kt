/*
 * Checks that a partner benefit of type LINK opens its partner link. The stub back end holds a
 * benefit the customer unlocked before (status 1), and partnerBenefitDetail navigates to its
 * detail. The go-to-website button must start a VIEW intent for exactly that URL, and the app must
 * have recorded no exceptions.
 */
package com.zalrelio.crm.ui.partnerbenefit

import android.content.Intent
import com.zalrelio.crm.CrmStart.partnerBenefitDetail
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A partner benefit with a link from the start (testsupport/AppStart): the coupons tab's partner tab lists a benefit
 * the customer unlocked before, redeemed on the partner's website; its detail's button opens the partner's link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnerBenefitLinkStartTest {

    @Test
    fun anUnlockedLinkBenefitsDetailOpensThePartnersLink() = AppStart().use { start ->
        val backEnd = start.signedIn("PartnerBenefits")
        backEnd.putPartnerBenefit("user-1", "P400", "Florist", loyaltyPoints = 30)
        // The defaults from putPartnerBenefit are overwritten in place: benefitType LINK gives the
        // detail its website button, status 1 marks the benefit as unlocked, and partnerLink is
        // the URL the started intent must carry.
        backEnd.partnerBenefits["user-1"]!!["P400"]!!.putAll(mapOf("benefitType" to "LINK", "status" to 1,
            "couponCode" to "FLOWERS-22", "partnerLink" to "https://florist.example/offer/22"))
        val main = start.toMain()
        start.partnerBenefitDetail(main, "Florist benefit")

        val toWebsite = main.getString(R.string.partner_benefits_go_to_website)
        val button = start.node(main, "the detail's button") { it.text() == toWebsite }
        // The screen is saved before the click, so the stored picture shows the detail rather than
        // what the tap leads to.
        start.save(main, "partner-benefit-link")
        button.click()

        // nextStartedActivity takes the intent the click started; if no intent was started it is
        // null, and the assertions below fail.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://florist.example/offer/22", opened?.dataString)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
