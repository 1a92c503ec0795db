package com.zalrelio.payment

import android.content.Intent
import android.webkit.WebView
import android.widget.Button
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.mss.ServicesStart.putStore
import com.zalrelio.payment.PaymentsStart.openWallet
import com.zalrelio.payment.PaymentsStart.pointPaymentsSdkAtStubServer
import com.zalrelio.payment.PaymentsStart.withoutBiometrics
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import eu.solratec.schwarz.payments.presentation.enrollment.EnrollmentActivity
import eu.solratec.schwarz.payments.presentation.security.SecurityActivity
import eu.solratec.schwarz.payments.presentation.security.customviews.pin.PinView
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodItemUI
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListActivity
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListState
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import stubserver.handlers.DevicecheckHandler
import stubserver.handlers.PaymentsHandler
import stubserver.handlers.PaymentsWalletHandler
import eu.solratec.schwarz.payments.R as PaymentsR

/**
 * Mobile payment from the start: Anna, signed in, with a Czech home store that offers mobile payment, opens the
 * profile's pay item; the payments SDK's wallet offers to add a payment method; she sets her payment PIN (twice), which
 * creates her payments profile with that PIN at the back end, and the SDK opens the card enrollment: the PSP page of an
 * enrollment the back end opened for her wallet. Her card entered there, the page goes on to the PSP's success address:
 * the SDK shows the success and the wallet opens her cards, the new one as the main card. The SDK's back end is its
 * environment's host: the app's providers are handed to the SDK once more with its LOCALHOST environment and test URL
 * (the stub server), as the SDK's own tests start it (PaymentsScreensJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MPayAddCardStartTest {

    @Test
    fun thePayItemsWalletSetsThePinAndAddsACard() = AppStart().use { start ->
        val payments = PaymentsHandler().register()
        PaymentsWalletHandler(payments).register()
        StubServer.register("/fp/", DevicecheckHandler())
        start.putStore("CZ0001", "Praha", "CZ", listOf("MobilePayment"))
        start.signedIn()
        start.pointPaymentsSdkAtStubServer()
        // a phone without biometrics: after the new PIN no offer to pay with a fingerprint
        start.withoutBiometrics()

        val main = start.toMain("Praha")
        val wallet = start.openWallet(main)
        var add: Button? = null
        start.waitFor("the wallet's button to add a payment method") {
            add = wallet.supportFragmentManager.findFragmentById(R.id.content_frame)?.view
                ?.findViewById<Button>(PaymentsR.id.e)?.takeIf { it.isShown && it.text.isNotEmpty() }
            add != null
        }
        start.save(wallet, "mpay-add-wallet")
        // the SDK's literal (its key schwarzpay_wallet_genericonboardingpositivebutton) read from the app's string resources
        assertEquals("Add payment method", add!!.text.toString())
        add!!.performClick()

        var pinRequest: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        start.waitFor("the PIN screen") { pinRequest = shadowOf(wallet).nextStartedActivityForResult; pinRequest != null }
        assertEquals(SecurityActivity::class.java.name, pinRequest!!.intent.component?.className)
        val pinScreen = start.open<SecurityActivity>(pinRequest!!.intent)
        var pin: PinView? = null
        start.waitFor("the PIN field") { pin = pinScreen.findViewById(PaymentsR.id.pinView); pin != null }
        pin!!.setText("4829")
        repeat(10) { start.settle(); org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(25)) }
        pinScreen.findViewById<PinView>(PaymentsR.id.pinView)!!.setText("4829")
        start.waitFor("the PIN screen to close") { pinScreen.isFinishing }
        val profile = payments.wallets.values.single { it.created }
        assertEquals("4829", profile.pin)
        shadowOf(wallet).receiveResult(pinRequest!!.intent, shadowOf(pinScreen).resultCode, shadowOf(pinScreen).resultIntent)

        var enrollment: Intent? = null
        start.waitFor("the card enrollment") { enrollment = shadowOf(wallet).nextStartedActivity; enrollment != null }
        assertEquals(EnrollmentActivity::class.java.name, enrollment!!.component?.className)
        val page = start.open<EnrollmentActivity>(enrollment!!)
        var loaded: String? = null
        start.waitFor("the PSP page") { loaded = page.findViewById<WebView>(PaymentsR.id.pwvWebView)?.let { shadowOf(it).lastLoadedUrl }; loaded != null }
        start.save(page, "mpay-add-enrollment")
        assertTrue(loaded!!, loaded!!.startsWith(StubServer.baseUrl()) && loaded!!.substringAfterLast('/') in profile.enrollments)

        // the card typed into the PSP page, which posts it (with the customer's token) and then goes on to the address
        // the PSP names: a web view's navigation, which Robolectric does not run, is handed to the SDK's web view client
        val token = payments.wallets.entries.single { it.value === profile }.key
        val card = """{"brand":"VISA","number":"4111111111111111","expiry":"12/39","alias":"Mine"}"""
        val next = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(loaded!!).header("Authorization", "Bearer $token")
            .post(card.toRequestBody("application/json".toMediaType())).build()).execute()
            .use { org.json.JSONObject(it.body!!.string()).getString("redirectUrl") }
        val webView = page.findViewById<WebView>(PaymentsR.id.pwvWebView)!!
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, next))
        start.waitFor("the enrollment's success screen to close") { page.isFinishing }
        shadowOf(wallet).receiveResult(enrollment!!, shadowOf(page).resultCode, shadowOf(page).resultIntent)

        // the wallet opens its cards: the new card is the main one
        var list: Intent? = null
        start.waitFor("the card list") { list = shadowOf(wallet).nextStartedActivity; list != null }
        assertEquals(PaymentMethodListActivity::class.java.name, list!!.component?.className)
        val cards = start.open<PaymentMethodListActivity>(list!!)
        var mainCard: PaymentMethodItemUI? = null
        start.waitFor("the new card in the list") {
            mainCard = (cards.presenter.state.value as? PaymentMethodListState.PaymentMethodList)?.mainPaymentMethod
            mainCard != null
        }
        start.save(cards, "mpay-add-cards")
        assertEquals("Mine", mainCard!!.alias)
        assertEquals(listOf("Mine"), profile.cards.map { it.alias })
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
