package com.zalrelio.payment

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.messaging.RemoteMessage
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.mss.ServicesStart.putStore
import com.zalrelio.payment.PaymentsStart.pointPaymentsSdkAtStubServer
import com.zalrelio.payment.PaymentsStart.walletWithCard
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.pushnotification.google.FirebasePushService
import com.zalrelio.zalrelio.testsupport.AppStart
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import stubserver.handlers.PaymentsWalletHandler
import eu.solratec.schwarz.payments.R as PaymentsR

/**
 * Strong customer authentication from the start: a payment of Anna's waits at the back end for her authentication;
 * its push reaches the app while another screen covers it, so it becomes a notification; her tap opens the splash,
 * which hands on to the main screen, whose notification consumer routes the pay case (`MPayPushCase`) to the payments
 * SDK's SCA screen. Its page (the back end's, for her client id) shows the payment and asks for her payment PIN; the
 * PIN posted there authenticates the payment, the page goes on to its success address and the SDK shows the
 * verification successful.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MPayScaStartTest {

    @Test
    fun aPaymentPushsNotificationOpensTheScaPageWhereThePinAuthenticatesThePayment() = AppStart().use { start ->
        val payments = PaymentsHandler().register()
        PaymentsWalletHandler(payments).register()
        start.putStore("CZ0001", "Praha", "CZ", listOf("MobilePayment"))
        start.signedIn()
        start.pointPaymentsSdkAtStubServer()
        val main = start.toMain("Praha")
        val wallet = start.walletWithCard(payments, "4829", "Mine")
        wallet.scaChallenges["PAY-5CA0000000000000001"] = false

        // another screen covers the app, which the process's lifecycle shows in the background a moment later; the
        // back end's push asks her to confirm the payment
        start.cover(main)
        start.waitFor("the app in the background") {
            !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }
        Robolectric.buildService(FirebasePushService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app@push").setData(mapOf("Action_ZalrelioPay" to "sca",
                "url" to StubServer.baseUrl() + "psp/v1/zalrelio/CZ/sca/PAY-5CA0000000000000001")).build())
        start.settle()
        val notification = shadowOf(start.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(main.getString(R.string.mpay_push_message), notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())

        // her tap: the splash, then the main screen, which opens the SDK's SCA screen
        start.uncover(main, start.throughSplash(shadowOf(notification.contentIntent).savedIntent))
        var started: Intent? = null
        start.waitFor("the SCA screen") {
            started = shadowOf(main).nextStartedActivity?.takeIf { it.component?.className?.endsWith(".ScaQrChallengeActivity") == true }
            started != null
        }
        val sca = start.open<AppCompatActivity>(started!!)
        var loaded: String? = null
        start.waitFor("the SCA page") { loaded = sca.findViewById<WebView>(PaymentsR.id.webView)?.let { shadowOf(it).lastLoadedUrl }; loaded != null }
        start.save(sca, "mpay-sca")
        assertEquals("/psp/v2/zalrelio/CZ/store/payments/user-1/sca", loaded)

        // the page (named by path: the SDK's LOCALHOST environment has no host of its own) asks for the PIN; the PIN
        // typed there is posted by its script, and the page goes on to the address the back end names, a navigation
        // that is handed to the SDK's web view client (Robolectric runs no page)
        val http = okhttp3.OkHttpClient()
        val page = StubServer.baseUrl() + loaded!!.removePrefix("/")
        val html = http.newCall(okhttp3.Request.Builder().url(page).build()).execute().use { it.body!!.string() }
        assertTrue(html, "PAY-5CA0000000000000001" in html && "name=\"pin\"" in html)
        val next = http.newCall(okhttp3.Request.Builder().url(page)
            .post("""{"pin":"4829"}""".toRequestBody("application/json".toMediaType())).build()).execute()
            .use { org.json.JSONObject(it.body!!.string()).getString("redirectUrl") }
        val webView = sca.findViewById<WebView>(PaymentsR.id.webView)!!
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, next))
        var result: TextView? = null
        start.waitFor("the SCA result") { result = sca.findViewById<TextView>(PaymentsR.id.placeholderTitleTextview)?.takeIf { it.isShown }; result != null }
        start.save(sca, "mpay-sca-result")
        assertEquals("Verification successful", result!!.text.toString())
        assertEquals(true, wallet.scaChallenges["PAY-5CA0000000000000001"])
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
