/*
 * Builds BiometricHelperImpl from real storage, literals and tracker classes, with Robolectric
 * shadows standing in for the sensor and prompt and FakeAndroidKeyStore for the key store. A
 * tracking host turns each event into a string in events, so tests check both the result handed to
 * the callback and what was tracked. Two tests swap in ShadowCryptoPrompt, which holds the shown
 * prompt until answerPrompt replies on its executor, to go through full encrypt and decrypt
 * rounds.
 */
package eu.solratec.schwarz.payments.presentation.security

import android.app.Application
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.data.environments.Environment
import eu.solratec.schwarz.payments.internalrequirements.InternalLocalStorageUseCaseImpl
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProviderImpl
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCaseImpl
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelper
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelperImpl
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelperTracker
import eu.solratec.schwarz.payments.requirements.SchwarzPayEnvironmentProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTrackEventUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLooper
import testsupport.FakeAndroidKeyStore
import java.util.concurrent.Executor

/**
 * Biometrics of the PIN screens (the SDK's BiometricHelper as the component builds it): off on a
 * device without an enrolled sensor, on with one; turning them off forgets the stored PIN; a closed
 * prompt is reported as a cancel by the user.
 */
@RunWith(RobolectricTestRunner::class)
class BiometricHelperTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val events = mutableListOf<String>()
    /**
     * One storage instance serves as both storage arguments of the helper, and tests write
     * DATA_ENCRYPTED on it directly to set what the helper finds.
     */
    private val storage = InternalLocalStorageUseCaseImpl(
        null, null, object : SchwarzPayEnvironmentProvider {
            override fun invoke() = Environment.LOCALHOST
        }, context
    )
    private val session = object : SchwarzPaySessionDataProvider {
        override fun isDebug() = false
        override fun isUserLoggedIn() = true
        override fun getDeviceId() = "device-1"
        override fun getCountryCode() = "DE"
        override fun getLanguageCode() = "de"
    }
    private val host = object : SchwarzPayTrackEventUseCase {
        override fun invoke(aEventName: String, vararg aVararg: Pair<String, Any>) {
            // An event with an itemName pair records as "name:item", e.g. tap_item with itemName x
            // gives "tap_item:x"; without one it records the bare name.
            events += aEventName + aVararg.toMap()["itemName"].let { if (it == null) "" else ":$it" }
        }
    }
    private val helper: BiometricHelper = BiometricHelperImpl(
        storage, storage, InternalSchwarzPayLiteralsProviderImpl(null),
        BiometricHelperTracker(InternalSchwarzPayTrackEventUseCaseImpl(host, session))
    )

    @Before
    fun setUp() {
        // Must come before the helper creates keys; repeated calls leave the one registered
        // provider in place.
        FakeAndroidKeyStore.install()
        storage.write("DATA_ENCRYPTED", "")
    }

    @After
    fun tearDown() {
        // The shadows keep static state, so resetting them stops one test's sensor or session from
        // leaking into the next.
        ShadowBiometricManager.reset()
        ShadowBiometricPrompt.reset()
    }

    /**
     * Reports a sensor that can authenticate with strong biometrics, the state every test but the
     * first relies on.
     */
    private fun enrollSensor() {
        val manager = context.getSystemService(BiometricManager::class.java)
        val shadow = Shadow.extract<ShadowBiometricManager>(manager)
        shadow.setCanAuthenticate(true)
        shadow.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
    }

    @Test
    fun biometricsAreOffWithoutAnEnrolledSensorAndNoPromptShows() {
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(false)
        // initialize reads the sensor state, so the shadow is set before this call.
        helper.initialize(context)
        assertFalse(helper.isBiometricAvailable())

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var answer: Result<ByteArray>? = null
        helper.encrypt("lidlpay_pinverification_view", activity, dataToEncrypt = "4829".toByteArray()) { answer = it }
        // The refusal reaches the callback before this assert and no event is tracked, so no
        // prompt was shown.
        assertEquals(BiometricHelper.BiometricsExceptions.DeviceUnableToBiometrics, answer!!.exceptionOrNull())
        assertTrue(events.isEmpty())
    }

    @Test
    fun biometricsAreOnWithAnEnrolledSensorAndTurningThemOffForgetsTheStoredPin() {
        enrollSensor()
        helper.initialize(context)
        assertTrue(helper.isBiometricAvailable())

        storage.write("DATA_ENCRYPTED", "c3RvcmVk")
        // hasStoredData turns true once DATA_ENCRYPTED holds a value, even one written outside the
        // helper.
        assertTrue(helper.hasStoredData())
        helper.clearStoredData()
        assertFalse(helper.hasStoredData())

        // Nothing stored (no key, no data): reading the PIN back fails before any prompt.
        var answer: Result<ByteArray>? = null
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        helper.decrypt("lidlpluscard_card_view", activity) { answer = it }
        assertTrue(answer!!.isFailure)
        assertTrue(events.isEmpty())
    }

    @Test
    fun closingTheActivationPromptIsACancelByTheUser() {
        enrollSensor()
        helper.initialize(context)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var answer: Result<ByteArray>? = null
        helper.encrypt("schwarzpay_biometrics_view", activity, dataToEncrypt = "4829".toByteArray()) { answer = it }
        // The prompt is shown through the main looper, so it is idled before the display event can
        // be seen.
        ShadowLooper.idleMainLooper()
        assertTrue(events.contains("display_message"))

        // The stock shadow ends the current session with a user-cancel error; idling delivers it
        // to the helper's callback.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "closed")
        ShadowLooper.idleMainLooper()
        assertEquals(BiometricHelper.BiometricsExceptions.CancelledByUser, answer!!.exceptionOrNull())
        assertTrue(events.contains("tap_item:lidlpay_biometricspopup_closebutton"))
        // A cancelled activation leaves nothing stored.
        assertFalse(helper.hasStoredData())
    }

    /**
     * The framework prompt with the CryptoObject it was shown with, which ShadowBiometricPrompt
     * leaves out of its success result; answering it hands the authorised cipher back.
     */
    @Implements(BiometricPrompt::class)
    class ShadowCryptoPrompt : ShadowBiometricPrompt() {
        /**
         * Only records the prompt; nothing answers it until answerPrompt does.
         */
        @Implementation
        override fun authenticate(
            crypto: BiometricPrompt.CryptoObject,
            cancel: CancellationSignal,
            executor: Executor,
            callback: BiometricPrompt.AuthenticationCallback,
        ) {
            shown = Triple(crypto, executor, callback)
        }

        companion object {
            /**
             * Static so test code can reach the prompt a shadow instance captured; holds one
             * prompt at a time.
             */
            var shown: Triple<BiometricPrompt.CryptoObject, Executor, BiometricPrompt.AuthenticationCallback>? = null
        }
    }

    /**
     * Idles first so the helper's pending authenticate call has run, takes and clears the captured
     * prompt so the next answer needs a new one, runs the answer on the prompt's own executor as
     * the framework would, then idles again so results posted to the main looper arrive.
     */
    private fun answerPrompt(answer: (BiometricPrompt.AuthenticationCallback, BiometricPrompt.CryptoObject) -> Unit) {
        ShadowLooper.idleMainLooper()
        val (crypto, executor, callback) = ShadowCryptoPrompt.shown!!
        ShadowCryptoPrompt.shown = null
        executor.execute { answer(callback, crypto) }
        ShadowLooper.idleMainLooper()
    }

    /**
     * The result carries the same CryptoObject the prompt was shown with, so the helper gets back
     * the cipher it set up.
     */
    private fun confirmPrompt() = answerPrompt { callback, crypto ->
        callback.onAuthenticationSucceeded(
            BiometricPrompt.AuthenticationResult(crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        )
    }

    @Test
    @Config(shadows = [ShadowCryptoPrompt::class])
    fun aLegacyPinIsReadBackAsThePin() {
        enrollSensor()
        helper.initialize(context)
        // Stores the PIN as plain text under a key of its own rather than through encrypt; decrypt
        // still returns it once the prompt is confirmed.
        storage.write("", "4829")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        var answer: Result<ByteArray>? = null
        helper.decrypt("lidlpluscard_card_view", activity) { answer = it }
        confirmPrompt()

        assertEquals("4829", String(answer!!.getOrThrow()))
    }

    @Test
    @Config(shadows = [ShadowCryptoPrompt::class])
    fun aCancelledReactivationKeepsTheStoredPinReadable() {
        enrollSensor()
        helper.initialize(context)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The first encryption is confirmed, so 4829 is stored.
        helper.encrypt("schwarzpay_biometrics_view", activity, dataToEncrypt = "4829".toByteArray()) {}
        confirmPrompt()

        helper.encrypt("schwarzpay_biometrics_view", activity, dataToEncrypt = "1111".toByteArray()) {}
        // The second encryption, of 1111, is cancelled; the decrypt below still yields 4829, so a
        // cancel neither overwrites the stored PIN nor loses its key.
        answerPrompt { callback, _ ->
            callback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "closed")
        }

        var answer: Result<ByteArray>? = null
        helper.decrypt("lidlpluscard_card_view", activity) { answer = it }
        confirmPrompt()
        assertEquals("4829", String(answer!!.getOrThrow()))
    }
}
