package com.zalrelio.payment

import androidx.appcompat.widget.SwitchCompat
import com.zalrelio.common.account.UserInfo
import com.zalrelio.common.account.UserInfoEntity
import com.zalrelio.crm.CrmStart.openCustomerCard
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.mss.ServicesStart.putStore
import com.zalrelio.payment.PaymentsStart.cardCode
import com.zalrelio.payment.PaymentsStart.pointPaymentsSdkAtStubServer
import com.zalrelio.payment.PaymentsStart.walletWithCard
import com.zalrelio.payment.PaymentsStart.withoutBiometrics
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import stubserver.handlers.DevicecheckHandler
import stubserver.handlers.PaymentsHandler
import stubserver.handlers.PaymentsWalletHandler

/**
 * The card reopened while its payment is still active (a payment switched on earlier stays marked active at the back
 * end when she leaves the card): Anna, a loyalty customer of a Czech home store with mobile payment and a card, opens
 * her customer card again; the card restores the payment through the app's own mobile-payment API without asking a PIN,
 * and its QR code holds the new pay code the back end issued, the pay switch on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MPayTillReopenStartTest {

    @Test
    fun theCardReopenedWithTheActivePaymentShowsANewPayCode() = AppStart().use { start ->
        val payments = PaymentsHandler().register()
        PaymentsWalletHandler(payments).register()
        StubServer.register("/fp/", DevicecheckHandler())
        start.putStore("CZ0001", "Praha", "CZ", listOf("LoyaltyProgram", "MobilePayment"))
        start.signedIn()
        UserInfoEntity.create(UserInfo.DOCUMENT_ID).builder().setGroupIds(listOf("LOYALTY_CUSTOMERS_CZ")).exit().save()
        start.pointPaymentsSdkAtStubServer()
        start.withoutBiometrics()
        val main = start.toMain("Praha")
        val wallet = start.walletWithCard(payments, "4829", "Mine").apply { payActive = true }
        start.openCustomerCard(main)

        val code = start.cardCode(main, "the pay code on the card (the back end received: " +
            "${StubServer.received.map { it.method + " " + it.path }.takeLast(6)})") { code -> wallet.payTokens.any { it in code } }
        start.save(main, "mpay-till-reopen")
        assertTrue(code, code.contains(wallet.payTokens.single()))
        assertTrue(main.findViewById<SwitchCompat>(R.id.mpay_switch).isChecked)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
