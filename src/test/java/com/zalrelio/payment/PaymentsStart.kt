package com.zalrelio.payment

import android.content.Context
import android.content.Intent
import com.zalrelio.common.facade.payment.PaymentWrapper
import com.zalrelio.mss.ServicesStart.openProfile
import com.zalrelio.mss.ServicesStart.tapProfileItem
import com.zalrelio.payment.ui.WalletWrapperActivity
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import eu.solratec.schwarz.payments.PaymentsSDK
import eu.solratec.schwarz.payments.data.environments.Environment
import eu.solratec.schwarz.payments.requirements.AccessTokenResult
import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayEnvironmentProvider
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import stubserver.StubServer
import stubserver.handlers.PaymentsHandler

/**
 * What the mobile-payment *StartTest classes share on the way from the start (testsupport/AppStart): the payments SDK
 * pointed at the stub server, a customer's payments profile at the back end, the profile's pay item.
 */
object PaymentsStart {

    /** A field of the app's payment wrapper (PaymentWrapperImpl): the providers it handed to the SDK. */
    private fun <T> AppStart.wrapperField(name: String): T {
        val wrapper = Application::class.java.getDeclaredField("mPaymentSDKWrapper").apply { isAccessible = true }.get(app) as PaymentWrapper
        @Suppress("UNCHECKED_CAST")
        return PaymentWrapperImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.get(wrapper) as T
    }

    /**
     * The payments SDK started again with the providers the app gave it (PaymentWrapperImpl's), in the SDK's LOCALHOST
     * environment with the stub server as its test URL: the SDK's hook for its own tests (the app's flavour picks a
     * fixed host).
     */
    fun AppStart.pointPaymentsSdkAtStubServer() {
        PaymentsSDK.getInstance().initialize(
            accessTokenProvider = wrapperField("tokenProvider"),
            context = wrapperField<Context>("context"),
            environmentProvider = object : SchwarzPayEnvironmentProvider {
                override fun invoke() = Environment.LOCALHOST
            },
            literalsProvider = wrapperField("literalsProvider"),
            personalDataProvider = wrapperField("personalDataProvider"),
            sessionDataProvider = wrapperField("sessionDataProvider"),
            tenderProvider = wrapperField("tenderProvider"),
            marketLauncherProvider = wrapperField("paymentMarketLauncher"),
            walletOutLoginNavigator = wrapperField("paymentWalletOutLoginNav"),
            testUrl = StubServer.baseUrl(),
        )
    }

    /** A phone without biometrics: the SDK asks for the PIN and offers no fingerprint. */
    fun AppStart.withoutBiometrics() {
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java))
            .setCanAuthenticate(false)
    }

    /**
     * The signed-in customer's payments profile as the back end keeps it (the wallet of the access token the app hands
     * the SDK): set up with [pin], no card yet.
     */
    fun AppStart.walletWithPin(payments: PaymentsHandler, pin: String): PaymentsHandler.Wallet {
        PaymentsStart.payments = payments
        val token = runBlocking { wrapperField<SchwarzPayAccessTokenProvider>("tokenProvider")() as AccessTokenResult.Valid }.accessToken
        return payments.wallets.getOrPut(token) { PaymentsHandler.Wallet() }.apply {
            created = true
            this.pin = pin
        }
    }

    /** [walletWithPin] with one valid card, [alias], the main one. */
    fun AppStart.walletWithCard(payments: PaymentsHandler, pin: String, alias: String): PaymentsHandler.Wallet =
        walletWithPin(payments, pin).apply {
            cards += PaymentsHandler.Card("card-1", "VISA", "**** 1111", alias, true, java.time.YearMonth.now().plusYears(3))
        }

    /** The view [id] of [activity] once it shows; if it never does, the screen is saved as [name] before the failure. */
    fun AppStart.shown(activity: android.app.Activity, id: Int, what: String, name: String): android.view.View {
        var view: android.view.View? = null
        try {
            waitFor(what) { view = activity.findViewById<android.view.View>(id)?.takeIf { it.isShown }; view != null }
        } catch (e: AssertionError) {
            save(activity, name)
            throw AssertionError("${e.message} (the screen: target/app-start/$name.png; wallets at the back end: " +
                "${(PaymentsStart.payments?.wallets?.size)})", e)
        }
        return view!!
    }

    /**
     * What the customer card's QR code (CustomerCardViewModel's bitmap) says to a till's scanner, once [accepted]:
     * the code is drawn on a transparent background, which a scanner sees on white.
     */
    fun AppStart.cardCode(main: MainActivity, what: String, accepted: (String) -> Boolean): String {
        val viewModel = androidx.lifecycle.ViewModelProvider(main)[com.zalrelio.crm.ui.customercard.qr.CustomerCardViewModel::class.java]
        var code = ""
        waitFor(what) {
            code = viewModel.qrCodeBitmap.value?.copy(android.graphics.Bitmap.Config.ARGB_8888, false)
                ?.let { com.zalrelio.mss.MssStart.qrCode(it) }.orEmpty()
            accepted(code)
        }
        return code
    }

    /** The back end of the test that runs (for the failure's message). */
    var payments: PaymentsHandler? = null

    /** The profile's pay item (a Czech home store with mobile payment): the wallet screen it opens. */
    fun AppStart.openWallet(main: MainActivity): WalletWrapperActivity {
        openProfile(main)
        tapProfileItem(main, "K_PAY")
        var started: Intent? = null
        waitFor("the wallet screen to be started") {
            started = shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == WalletWrapperActivity::class.java.name }
            started != null
        }
        return open(started!!)
    }
}
