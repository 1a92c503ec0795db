package com.zalrelio.mss

import androidx.appcompat.widget.SwitchCompat
import com.zalrelio.common.account.UserInfo
import com.zalrelio.common.account.UserInfoEntity
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.mss.MssStart.fromScanShortcut
import com.zalrelio.mss.MssStart.qrCode
import com.zalrelio.mss.MssStart.shown
import com.zalrelio.mss.MssStart.withMilkAtCheckout
import com.zalrelio.mss.ServicesStart.putStore
import com.zalrelio.mss.ui.checkout.MSSCheckoutBottomFragment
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
import stubserver.handlers.MssHandler
import stubserver.handlers.PaymentsHandler
import stubserver.handlers.PaymentsWalletHandler

/**
 * Paying at the self-scanning checkout from the start: Anna, a loyalty customer of a Czech home store with
 * self-scanning and mobile payment, ends a trip with one milk at the till; she has a payments PIN and a card (set up
 * at the checkout, on a phone without biometrics). She switches the checkout's payment on: the payment screen asks
 * the payments SDK for a pay token, and the checkout's QR code, which the till scans, holds the trip's code and the
 * pay code the back end issued for her card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MssCzPaymentStartTest {

    @Test
    fun theCheckoutsPaySwitchShowsThePayCodeInTheCheckoutsCode() = AppStart().use { start ->
        val payments = PaymentsHandler().register()
        PaymentsWalletHandler(payments).register()
        StubServer.register("/fp/", DevicecheckHandler())
        val host = start.fromScanShortcut(homeStore = "Praha", signIn = {
            putStore("CZ0001", "Praha", "CZ", listOf("LoyaltyProgram", "LoyaltyCoupons", "MobileSelfScanning", "MobilePayment"))
            signedIn().putLoyaltyImages("CZ0001")
            UserInfoEntity.create(UserInfo.DOCUMENT_ID).builder().setUserId("user-1").setGroupIds(listOf("LOYALTY_CUSTOMERS_CZ")).exit().save()
            pointPaymentsSdkAtStubServer()
            withoutBiometrics()
        })
        val checkout = start.withMilkAtCheckout(host)
        // her wallet under the access token the app holds now (renewed during the trip)
        val wallet = start.walletWithCard(payments, "4829", "Mine")

        val paySwitch = start.shown<MSSCheckoutBottomFragment>(host).requireView().findViewById<SwitchCompat>(R.id.mpay_switch)
        paySwitch.performClick()
        var request: ShadowActivity.IntentForResult? = null
        start.waitFor("the payment screen") {
            request = generateSequence { shadowOf(host).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == PaymentWrapperActivity::class.java.name }
            request != null
        }
        val payment = start.open<PaymentWrapperActivity>(request!!.intent)
        start.waitFor("the payment screen to close") { payment.isFinishing }
        shadowOf(host).receiveResult(request!!.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)

        val basket = MssHandler.baskets.values.single()
        var code = ""
        start.waitFor("the pay code in the checkout's code") {
            code = qrCode(checkout.requireView().findViewById(R.id.image_barcode))
            wallet.payTokens.any { it in code }
        }
        start.save(host, "mss-cz-payment")
        assertTrue(code, code.contains(basket.id) && code.contains(wallet.payTokens.single()))
        assertTrue(paySwitch.isChecked)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
