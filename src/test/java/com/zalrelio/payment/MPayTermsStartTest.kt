package com.zalrelio.payment

import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import com.zalrelio.common.account.UserInfo
import com.zalrelio.common.account.UserInfoEntity
import com.zalrelio.crm.CrmStart.openCustomerCard
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.mpay.ui.creditcard.MPayEnterCreditCardInfoFragment
import com.zalrelio.mpay.ui.registration.MPayActivity_
import com.zalrelio.mpay.ui.terms.TermsAndConditionsManager_
import com.zalrelio.mss.ServicesStart.putStore
import com.zalrelio.payment.PaymentsStart.shown
import com.zalrelio.payment.PaymentsStart.walletWithPin
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.PaymentsHandler

/**
 * The mobile-payment terms from the start: Anna, a signed-in loyalty customer of a Czech home store with mobile
 * payment, has a payments profile with a PIN and no card yet, and has not accepted the terms the country's
 * configuration publishes (legalInformation.zalrelioPay, version 1). Her customer card offers to add a payment method;
 * its tap opens the registration (MPayNavigationHelper.getNextRegistrationScreen), which shows the terms. Accept with
 * the box empty shows why nothing happens; with the box ticked the terms are kept as accepted and the card entry
 * follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MPayTermsStartTest {

    @Test
    fun acceptWithTheBoxEmptyShowsWhyAndTickedGoesOnToTheCardEntry() = AppStart().use { start ->
        val payments = PaymentsHandler().register()
        start.putStore("CZ0001", "Praha", "CZ", listOf("LoyaltyProgram", "MobilePayment"))
        start.network.putCountry("CZ", mapOf("enabled" to true, "url" to "https://cz.example", "seperator" to ".",
            "legalInformation" to mapOf("zalrelioPay" to mapOf("version" to "1", "url" to "https://cz.example/mpay-terms-1"))))
        start.signedIn()
        UserInfoEntity.create(UserInfo.DOCUMENT_ID).builder().setGroupIds(listOf("LOYALTY_CUSTOMERS_CZ")).exit().save()
        start.walletWithPin(payments, "4829")
        val main = start.toMain("Praha")
        start.openCustomerCard(main)

        start.shown(main, R.id.text_add_payment_method, "the card's add-payment-method row", "mpay-terms-card")
        main.findViewById<android.view.View>(R.id.credit_card_number_cardview).performClick()
        var started: Intent? = null
        start.waitFor("the registration to be started") {
            started = shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == MPayActivity_::class.java.name }
            started != null
        }
        val registration = start.open<MPayActivity_>(started!!)
        val accept = start.shown(registration, R.id.mpay_tac_button_accept, "the terms screen", "mpay-terms")
        val error = registration.findViewById<TextView>(R.id.mpay_tac_error_message)
        assertFalse("the error shows before Accept", error.isShown)

        accept.performClick()
        start.settle()
        start.shown(registration, R.id.mpay_tac_error_message, "the error after Accept with the box empty", "mpay-terms-error")
        assertEquals(registration.getString(R.string.mpay_tac_error_message), error.text.toString())
        start.save(registration, "mpay-terms-error")

        registration.findViewById<CheckBox>(R.id.terms_accept_switch).performClick()
        accept.performClick()
        start.waitFor("the card entry") {
            registration.supportFragmentManager.fragments.any { it is MPayEnterCreditCardInfoFragment && it.isResumed }
        }
        start.waitFor("the terms kept as accepted") { TermsAndConditionsManager_.getInstance_(registration).areLatestTermsAccepted() }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
