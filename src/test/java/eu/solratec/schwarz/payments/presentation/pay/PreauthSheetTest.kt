/*
 * Tests the pre-authorisation sheet and the PSP data source against the stub server. The SDK
 * singleton is initialised with the back end's providers and the stub's base URL, and the sheet is
 * shown in a real activity. waitFor drives progress by advancing the main looper in 50 ms steps
 * until a view, a started activity or a result appears. The PIN screen's result is fed back by
 * hand, so whether the back end already holds a checked PIN decides if the pre-authorisation is
 * granted. The stub's preAuths map, keyed by access token, records what was granted.
 */
package eu.solratec.schwarz.payments.presentation.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.PaymentsBackEnd
import eu.solratec.schwarz.payments.PaymentsSDK
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.usecase.security.CreatePinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.FeaturesCacheUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetPaymentMethodsUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetProfileAndCreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCaseImpl
import eu.solratec.schwarz.payments.data.datasource.PspDataSource
import eu.solratec.schwarz.payments.data.datasource.mapper.PreAuthResponseMapperImpl
import eu.solratec.schwarz.payments.presentation.sca.preauth.ScaPreAuthChallengeActivity
import eu.solratec.schwarz.payments.presentation.security.SecurityActivity
import eu.solratec.schwarz.payments.presentation.wallet.main.SchwarzPayWalletOutLoginNavigator
import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayMarketLauncherProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.handlers.PaymentsWalletHandler

/**
 * The pre-authorisation sheet (e-charging) through the SDK as the host app starts it, against the
 * stub back end (PaymentsWalletHandler).
 */
@RunWith(RobolectricTestRunner::class)
class PreauthSheetTest {

    private lateinit var backEnd: PaymentsBackEnd
    private lateinit var psp: PaymentsWalletHandler

    @Before
    fun setUp() {
        backEnd = PaymentsBackEnd(ApplicationProvider.getApplicationContext())
        // The stub PSP handler, kept so the tests can inspect the pre-authorisations it recorded
        // for each access token.
        psp = backEnd.psp
    }

    /**
     * Gets or creates the profile, creates PIN 1234 and enrolls one card, then returns the last
     * card in the method list; the first test checks that the pre-authorisation is granted for
     * this card's id.
     */
    private fun customerWithCard(): CardModel = runBlocking {
        GetProfileAndCreateProfileUseCaseImpl(
            GetProfileUseCaseImpl(backEnd.profileDataSource),
            CreateProfileUseCaseImpl(backEnd.profileDataSource),
            FeaturesCacheUseCaseImpl()
        ).getProfileAndCreateProfile("customer-1").getOrThrow()
        CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("1234").getOrThrow()
        assertEquals(200, backEnd.enrollCard("4111111111111111", "Mine"))
        GetPaymentMethodsUseCaseImpl(backEnd.paymentMethodDataSource).getPaymentMethods().getOrThrow()
            .cards.filterIsInstance<CardModel>().last()
    }

    private fun sdk(): PaymentsSDK.EntryPoints {
        // initialize runs on the shared singleton at every call, with the stub's base URL as
        // testUrl, so the SDK's requests go to the stub.
        PaymentsSDK.getInstance().initialize(
            accessTokenProvider = backEnd.tokenProvider,
            context = ApplicationProvider.getApplicationContext(),
            environmentProvider = backEnd.environment,
            literalsProvider = object : SchwarzPayLiteralsProvider {
                // Formats a literal as the key followed by each argument after a colon, e.g.
                // key:50 for a single argument 50; the title check relies on this.
                override fun get(key: String, vararg objects: Any) = key + objects.joinToString("") { ":$it" }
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
        return PaymentsSDK.getInstance().entryPoints
    }

    private fun hostActivity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        return controller.setup().get()
    }

    /** Runs the main looper (and its delayed posts) until [ready] gives a value. */
    private fun <T> waitFor(what: String, ready: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            // idleFor advances the paused looper clock by 50 ms so delayed posts also run; the 25
            // ms sleep lets background work finish between rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            ready()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun openSheet(activity: AppCompatActivity, results: MutableList<Result<Unit>>): Fragment {
        // Each result the sheet reports is appended to results, so an empty list means the sheet
        // has not finished.
        val sheet = sdk().createPreauthSheet("customer-1", 24, "charge-1", "vendor-1") { results += it }
        sheet.show(activity.supportFragmentManager, "preauth")
        return sheet
    }

    @Test
    fun confirmingThePreauthAsksForThePinAndAuthorisesTheDefaultCard() {
        val card = customerWithCard()
        val activity = hostActivity()
        val results = mutableListOf<Result<Unit>>()
        val sheet = openSheet(activity, results)

        val title = waitFor("the amount") {
            sheet.view?.findViewById<TextView>(R.id.preauthTitle)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        // With the formatter above, the title is the preauth-title key followed by its arguments,
        // and 50 must appear among them.
        assertTrue(title, title.startsWith("schwarzpay_summary_preauthtitle:") && "50" in title)

        sheet.requireView().findViewById<View>(R.id.confirmButton).performClick()
        // Confirming starts SecurityActivity for a result; the test answers it directly instead of
        // running that screen.
        val verify = waitFor("the PIN screen") { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(SecurityActivity::class.java.name, verify.intent.component?.className)

        // The PIN is checked on the back end before RESULT_OK is returned, as a passed PIN screen
        // would leave it.
        runBlocking { ValidatePinUseCaseImpl(backEnd.profileDataSource)("1234").getOrThrow() }
        shadowOf(activity).receiveResult(verify.intent, Activity.RESULT_OK, null)

        // The next started activity other than the PIN screen must be the SCA challenge.
        val challenge = waitFor("the SCA challenge") {
            shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className != SecurityActivity::class.java.name }
        }
        assertEquals(ScaPreAuthChallengeActivity::class.java.name, challenge.component?.className)
        // Exactly one pre-authorisation, for the returned card and reference charge-1, and the
        // sheet has reported no result while the challenge is open.
        val granted = psp.preAuths[backEnd.accessToken].orEmpty()
        assertEquals(1, granted.size)
        assertEquals(card.id, granted.single().cardId)
        assertEquals("charge-1", granted.single().reference)
        assertTrue(results.isEmpty())

        // The challenge's page is served and waits for the customer, whose ok authorises the pre-authorisation.
        assertEquals("PendingSca", granted.single().status)
        // The challenge page links to the ok path; fetching the ok URL makes the stub move the
        // pre-authorisation from PendingSca to Authorized.
        assertTrue(java.net.URL(challenge.getStringExtra("SCA_URL")).readText().contains("/ok"))
        java.net.URL(challenge.getStringExtra("SCA_OK_URL")).readText()
        assertEquals("Authorized", granted.single().status)
    }

    @Test
    fun aCardHoldsOpenPreauthsOnlyUpToTheLimit() = runBlocking {
        val card = customerWithCard()
        ValidatePinUseCaseImpl(backEnd.profileDataSource)("1234").getOrThrow()
        // The pin token the stub stored for this wallet after the successful check, sent with each
        // request below.
        val pinToken = backEnd.handler.wallets.getValue(backEnd.accessToken).pinToken!!
        val source = PspDataSource(backEnd.pspApi, backEnd.moshi, PreAuthResponseMapperImpl())
        // Four requests on the same card with references charge-1 to charge-4; each answer is a
        // pair of a success value and an error.
        val answers = (1..4).map {
            source.preAuth("zalrelio", "DE", "customer-1", 24, "session-1", "device-1", pinToken, "charge-$it", card.id, "vendor-1")
        }
        // The first three succeed and the fourth is refused with AmountNotAllowed and not
        // recorded, so three stay open.
        assertTrue(answers.take(3).all { it.first != null })
        assertEquals("AmountNotAllowed", answers[3].second?.status)
        assertEquals(3, psp.preAuths[backEnd.accessToken].orEmpty().size)
    }

    @Test
    fun aPreauthWithoutACheckedPinIsRefusedAndReportedAsFailure() {
        customerWithCard()
        val activity = hostActivity()
        val results = mutableListOf<Result<Unit>>()
        val sheet = openSheet(activity, results)
        waitFor("the amount") {
            sheet.view?.findViewById<TextView>(R.id.preauthTitle)?.text?.takeIf { it.isNotEmpty() }
        }

        sheet.requireView().findViewById<View>(R.id.confirmButton).performClick()
        val verify = waitFor("the PIN screen") { shadowOf(activity).nextStartedActivityForResult }
        // RESULT_OK comes back without a PIN check on the back end, so the stub refuses the
        // request; the sheet reports a failure and no pre-authorisation is recorded.
        shadowOf(activity).receiveResult(verify.intent, Activity.RESULT_OK, null)

        val result = waitFor("the sheet's result") { results.firstOrNull() }
        assertTrue(result.isFailure)
        assertTrue(psp.preAuths[backEnd.accessToken].isNullOrEmpty())
    }
}
