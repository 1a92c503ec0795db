package com.zalrelio.payment

import androidx.appcompat.widget.SwitchCompat
import com.zalrelio.common.account.UserInfo
import com.zalrelio.common.account.UserInfoEntity
import com.zalrelio.common.facade.payment.PaymentActionsCodesEnum
import com.zalrelio.crm.CrmStart.openCustomerCard
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.mss.ServicesStart.putStore
import com.zalrelio.payment.PaymentsStart.cardCode
import com.zalrelio.payment.PaymentsStart.pointPaymentsSdkAtStubServer
import com.zalrelio.payment.PaymentsStart.walletWithCard
import com.zalrelio.payment.PaymentsStart.withoutBiometrics
import com.zalrelio.payment.ui.paymentwrapper.PaymentWrapperActivity
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowActivity
import stubserver.StubServer
import stubserver.handlers.DevicecheckHandler
import stubserver.handlers.PaymentsHandler
import stubserver.handlers.PaymentsWalletHandler

/**
 * Paying at the till from the start: Anna, a signed-in loyalty customer of a Czech home store with mobile payment,
 * has a payments PIN and a card (set up on a phone without biometrics, so no PIN check since). She opens her customer
 * card and switches its pay row on: the payment wrapper asks the payments SDK for a pay token (its card path asks no
 * PIN), and the card's QR code, which the till scans, holds the pay code the back end issued for her card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MPayTillStartTest {

    @Test
    fun theCardsPaySwitchShowsThePayCodeTheBackEndIssued() = AppStart().use { start ->
        val payments = PaymentsHandler().register()
        PaymentsWalletHandler(payments).register()
        StubServer.register("/fp/", DevicecheckHandler())
        start.putStore("CZ0001", "Praha", "CZ", listOf("LoyaltyProgram", "MobilePayment"))
        start.signedIn()
        UserInfoEntity.create(UserInfo.DOCUMENT_ID).builder().setGroupIds(listOf("LOYALTY_CUSTOMERS_CZ")).exit().save()
        start.pointPaymentsSdkAtStubServer()
        start.withoutBiometrics()
        val main = start.toMain("Praha")
        val wallet = start.walletWithCard(payments, "4829", "Mine")
        start.openCustomerCard(main)

        val paySwitch = main.findViewById<SwitchCompat>(R.id.mpay_switch)
        start.waitFor("the card's pay switch") { paySwitch.isShown }
        start.save(main, "mpay-till-card")
        paySwitch.performClick()
        var request: ShadowActivity.IntentForResult? = null
        start.waitFor("the payment screen") {
            request = generateSequence { shadowOf(main).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == PaymentWrapperActivity::class.java.name }
            request != null
        }
        val payment = start.open<PaymentWrapperActivity>(request!!.intent)
        start.waitFor("the payment screen to close") { payment.isFinishing }
        assertEquals("the payment's result (the back end received: ${StubServer.received.map { it.method + " " + it.path }.takeLast(6)})",
            PaymentActionsCodesEnum.PAYMENT_SUCCESS_CARD.code, shadowOf(payment).resultCode)
        shadowOf(main).receiveResult(request!!.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)

        val code = start.cardCode(main, "the pay code on the card") { code -> wallet.payTokens.any { it in code } }
        start.save(main, "mpay-till-code")
        assertTrue(code, code.contains(wallet.payTokens.single()))
        assertTrue(paySwitch.isChecked)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
