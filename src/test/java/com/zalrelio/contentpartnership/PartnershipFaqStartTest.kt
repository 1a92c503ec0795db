/*
 * Creates a partnershipCustomer with a single monthly option and no subscription. openPartnership
 * then returns the main activity together with the partnership's nav host. Each step taps a
 * visible text and waits on that host's current destination. The check ends with a node whose text
 * equals the first answer.
 */
package com.zalrelio.contentpartnership

import com.zalrelio.contentpartnership.PartnershipStart.openPartnership
import com.zalrelio.contentpartnership.PartnershipStart.partnershipCustomer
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
 * The partnership's questions and answers from the start (contentpartnership/PartnershipStart): the plans of a
 * customer without a subscription (the payment option selection) link to the FAQ screen, whose question, tapped,
 * shows its answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartnershipFaqStartTest {

    @Test
    fun thePlansLinkToTheQuestionsWhoseTapShowsItsAnswer() = AppStart().use { start ->
        start.partnershipCustomer(Triple("monthly", 599, 0))
        val (main, partnership) = start.openPartnership()
        start.waitFor("the plans") { partnership.navController.currentDestination?.id == R.id.disneyPlusPaymentOptionSelectionFragment }
        // The link is found and tapped by its visible text, the resource string itself.
        start.tap(main, main.getString(R.string.disney_plus_payment_faq))
        start.waitFor("the questions") { partnership.navController.currentDestination?.id == R.id.disneyPlusFaqScreenFragment }
        // Tapping the first question expands it in place; no destination change is waited on.
        start.tap(main, main.getString(R.string.disney_plus_faq_question_1))
        start.node(main, "the first answer") { it.text() == main.getString(R.string.disney_plus_faq_answer_1) }
        start.save(main, "partnership-faq")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
