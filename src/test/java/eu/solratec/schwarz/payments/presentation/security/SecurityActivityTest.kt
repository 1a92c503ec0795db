/*
 * Starts SecurityActivity in Verify mode through SecurityIntent, with PaymentsSDK set up against
 * the stub back end and stub server and a profile whose PIN is 4829. Tests type a PIN into the
 * PinView and wait on the main looper for the outcome: the activity finishing with its result, a
 * subtitle text, or, in the last test, a delayed message running after destruction without
 * throwing.
 */
package eu.solratec.schwarz.payments.presentation.security

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.PaymentsBackEnd
import eu.solratec.schwarz.payments.PaymentsSDK
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.PinValidationStatus
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.CreatePinUseCaseImpl
import eu.solratec.schwarz.payments.presentation.security.customviews.pin.PinView
import eu.solratec.schwarz.payments.presentation.wallet.main.SchwarzPayWalletOutLoginNavigator
import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayMarketLauncherProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The PIN screen as the SDK starts it (SecurityIntent, SecurityActivity and its SecurityFragment
 * on the component), against the stub back end: the right PIN closes it with RESULT_OK, a wrong
 * one keeps it open and counts down the attempts.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var backEnd: PaymentsBackEnd

    @Before
    fun setUp() {
        backEnd = PaymentsBackEnd(context)
        // The SDK is a process-wide singleton the activity reads its providers from, so it is
        // initialised before any screen is built.
        PaymentsSDK.getInstance().initialize(
            accessTokenProvider = backEnd.tokenProvider,
            context = context,
            environmentProvider = backEnd.environment,
            literalsProvider = object : SchwarzPayLiteralsProvider {
                // Returns each literal's key as its text, which is why assertions compare views to
                // keys such as the incorrect-PIN one.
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
        // Runs profile and PIN creation to completion before the test, so Verify mode finds a
        // profile with PIN 4829; getOrThrow makes a failed setup fail here.
        runBlocking {
            CreateProfileUseCaseImpl(backEnd.profileDataSource).createProfile().getOrThrow()
            CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("4829").getOrThrow()
        }
    }

    /**
     * Like idleMainLooperUntil but returns whether the condition was met, so callers can assert
     * it; the condition is checked after each idle, with 25 ms between rounds, for up to a minute.
     */
    private fun idleUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(25)
        }
        return false
    }

    private fun enterPin(pin: String): Activity {
        val intent = SecurityIntent.createIntent(
            context, SecurityIntent.SecurityMode.Verify, customer = "customer-1", paymentType = PaymentType.Card
        )
        val activity = Robolectric.buildActivity(SecurityActivity::class.java, intent).setup().get()
        // The fragment and its PinView arrive through the looper after setup, so findViewById is
        // null at first.
        assertTrue(idleUntil { activity.findViewById<PinView>(R.id.pinView) != null })
        // Nothing else is done after this call, so the outcomes the tests wait for follow from
        // setting the text alone.
        activity.findViewById<PinView>(R.id.pinView).setText(pin)
        return activity
    }

    @Test
    fun theRightPinClosesTheScreenWithOk() {
        val activity = enterPin("4829")

        assertTrue(idleUntil { activity.isFinishing })
        // Read from the shadow, which holds the result the activity set before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aWrongPinKeepsTheScreenOpenAndCountsDown() {
        val activity = enterPin("0000")
        val subtitle = activity.findViewById<TextView>(R.id.subtitleView)

        assertTrue(idleUntil { subtitle.text.toString() == "schwarzpay_component_incorrectpin_text" })
        assertFalse(activity.isFinishing)
        // The screen's attempt was counted: the next wrong PIN is the second.
        val next = runBlocking { ValidatePinUseCaseImpl(backEnd.profileDataSource)("0000").getOrThrow() }
        assertEquals(PinValidationStatus.INVALID_PIN, next.status)
        assertEquals(2, next.failedAttempts)
    }

    @Test
    fun closingTheScreenRightAfterTheLastAttemptWarningDoesNotCrash() {
        val intent = SecurityIntent.createIntent(
            context, SecurityIntent.SecurityMode.Verify, customer = "customer-1", paymentType = PaymentType.Card
        )
        val controller = Robolectric.buildActivity(SecurityActivity::class.java, intent).setup()
        val activity = controller.get()
        assertTrue(idleUntil { activity.findViewById<PinView>(R.id.pinView) != null })
        // Taken by the container id so the test can call showPinLockedError directly instead of
        // using up attempts.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.container) as SecurityFragment

        // The locked message is due 500 ms after the last-attempt warning; the screen is gone by
        // then.
        screen.showPinLockedError("lidlpay_pinincorrect_lastattempt")
        controller.pause().stop().destroy()
        // Advancing the looper clock one second runs any message still pending from the warning
        // after destroy; the test passes if nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
