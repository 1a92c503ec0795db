package eu.solratec.schwarz.payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.FeaturesCacheUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetPaymentMethodsUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetProfileAndCreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.CreatePinUseCaseImpl
import eu.solratec.schwarz.payments.presentation.security.rememberpin.OTPCodeFragment
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinFlowActivity
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinFragment
import eu.solratec.schwarz.payments.presentation.wallet.main.SchwarzPayWalletOutLoginNavigator
import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayMarketLauncherProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The payments SDK's screens started as the app starts them (SDK initialized), against the stub back end. */
@RunWith(RobolectricTestRunner::class)
class PaymentsScreensJobsTest {

    private lateinit var backEnd: PaymentsBackEnd

    @Before
    fun setUp() {
        backEnd = PaymentsBackEnd(ApplicationProvider.getApplicationContext())
        PaymentsSDK.getInstance().initialize(
            accessTokenProvider = backEnd.tokenProvider,
            context = ApplicationProvider.getApplicationContext(),
            environmentProvider = backEnd.environment,
            literalsProvider = object : SchwarzPayLiteralsProvider {
                override fun get(key: String, vararg objects: Any) = key
            },
            personalDataProvider = backEnd.personalData,
            sessionDataProvider = backEnd.session,
            tenderProvider = backEnd.tender,
            marketLauncherProvider = object : SchwarzPayMarketLauncherProvider {
                override fun invoke(aActivity: Activity) = Unit
            },
            walletOutLoginNavigator = object : SchwarzPayWalletOutLoginNavigator {
                override fun getLoginIntent(context: Context) = Intent("login")
            },
            testUrl = stubserver.StubServer.baseUrl(),
        )
    }

    private fun customerWithCard(): CardModel = runBlocking {
        GetProfileAndCreateProfileUseCaseImpl(
            GetProfileUseCaseImpl(backEnd.profileDataSource),
            CreateProfileUseCaseImpl(backEnd.profileDataSource),
            FeaturesCacheUseCaseImpl()
        ).getProfileAndCreateProfile("customer-1").getOrThrow()
        CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("1234").getOrThrow()
        assertEquals(200, backEnd.enrollCard("4111111111111111", "Mine", expiry = "12/39"))
        GetPaymentMethodsUseCaseImpl(backEnd.paymentMethodDataSource).getPaymentMethods().getOrThrow()
            .cards.filterIsInstance<CardModel>().single()
    }

    private fun <T> waitFor(value: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came")
    }

    @Test
    fun theForgottenPinFlowChecksTheDefaultCardAndSendsTheCode() {
        customerWithCard()
        val intent = RememberPinFlowActivity.newIntent(ApplicationProvider.getApplicationContext(), "customer-1", PaymentType.Card)
        val controller = Robolectric.buildActivity(RememberPinFlowActivity::class.java, intent)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val auth = "Bearer " + backEnd.accessToken
        waitFor { stubserver.StubServer.received.lastOrNull { it.path.endsWith("/default-payment-method-info") && it.header("Authorization") == auth } }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.W0) as RememberPinFragment

        fragment.presenter.onInputUpdated("1239", "customer-1", PaymentType.Card)

        waitFor { activity.supportFragmentManager.findFragmentById(R.id.W0) as? OTPCodeFragment }
        waitFor { backEnd.handler.sentOtp(backEnd.accessToken) }
    }
}
