package com.zalrelio.payment

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.messaging.RemoteMessage
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.mpay.ui.payment.MPaySCAActivity_
import com.zalrelio.mss.ServicesStart.putStore
import com.zalrelio.payment.PaymentsStart.walletWithCard
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.pushnotification.google.FirebasePushService
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import stubserver.handlers.PaymentsHandler

/**
 * Strong customer authentication while the app is in front: Anna's app shows its main screen when the back end's push
 * asks her to confirm a payment of her pay code; the push handler (the process in front) opens mpay's own SCA screen
 * with the push's address, which asks the back end for the payment's SCA page and loads it; the bank's page returns
 * to its success address and the screen shows the payment confirmed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MPayScaInFrontStartTest {

    @Test
    fun aPaymentPushWhileTheAppIsInFrontOpensItsScaPage() = AppStart().use { start ->
        val payments = PaymentsHandler().register()
        start.putStore("CZ0001", "Praha", "CZ", listOf("MobilePayment"))
        start.signedIn()
        val main = start.toMain("Praha")
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)
        val wallet = start.walletWithCard(payments, "4829", "Mine")
        wallet.payTokens += "PAY-5CA0000000000000001"

        Robolectric.buildService(FirebasePushService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app@push").setData(mapOf("Action_ZalrelioPay" to "sca",
                "url" to StubServer.baseUrl() + "psp/v1/zalrelio/CZ/sca/PAY-5CA0000000000000001")).build())
        var started: Intent? = null
        start.waitFor("the SCA screen") {
            started = shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == MPaySCAActivity_::class.java.name }
            started != null
        }
        val sca = start.open<MPaySCAActivity_>(started!!)
        var page: WebView? = null
        start.waitFor("the payment's SCA page") {
            page = sca.findViewById(R.id.enter_credit_card_web_view)
            page != null && shadowOf(page).lastLoadedUrl.orEmpty().endsWith("/sca/PAY-5CA0000000000000001/confirm")
        }
        start.save(sca, "mpay-sca-in-front")

        // the bank's page (Robolectric runs none) goes on to its success address, a navigation the web view client gets
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page!!, "https://bank.example/payment/ok")
        var header: TextView? = null
        start.waitFor("the payment's result") { header = sca.findViewById<TextView>(R.id.mpay_payment_result_header)?.takeIf { it.isShown }; header != null }
        start.save(sca, "mpay-sca-in-front-result")
        assertEquals(sca.getString(R.string.mpay_payment_success_header_text), header!!.text.toString())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
