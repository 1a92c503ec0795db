/*
 * Defines the contract for keeping a value behind a biometric prompt. Encrypt stores bytes and
 * decrypt returns them later, with both results delivered asynchronously through a Result
 * callback. Failures are reported as BiometricsExceptions subclasses that tell cancellation,
 * lockouts and unsuitable devices apart. Origin wraps the host, activity or fragment, that shows
 * the prompt.
 */
package eu.solratec.schwarz.payments.presentation.security.biometricshelper

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface BiometricHelper {
    /**
     * Either activity or fragment hosts the prompt. On success onResponse gets the encrypted bytes,
     * which are also stored; a BiometricsExceptions or other error arrives as a failure.
     */
    fun encrypt(
        screen: String,
        activity: FragmentActivity? = null,
        fragment: Fragment? = null,
        dataToEncrypt: ByteArray,
        bioInfo: BiometricPromptInfo? = null,
        onResponse: (Result<ByteArray>) -> Unit
    )

    /**
     * Unlike encrypt, this takes no input bytes. The decrypted stored value comes back through
     * onResponse.
     */
    fun decrypt(
        screen: String,
        activity: FragmentActivity? = null,
        fragment: Fragment? = null,
        bioInfo: BiometricPromptInfo? = null,
        onResponse: (Result<ByteArray>) -> Unit
    )

    fun cancelAuthentication()
    fun isBiometricAvailable(): Boolean
    /**
     * Decrypt takes no input bytes, so it can only return a value that an earlier encrypt stored.
     */
    fun hasStoredData(): Boolean
    fun clearStoredData()

    /**
     * Because the class is sealed, a when over OriginActivity and OriginFragment is exhaustive
     * without an else branch.
     */
    @StabilityInferred(parameters = 1)
    sealed class Origin {
        @StabilityInferred(parameters = 0)
        data class OriginActivity(val activity: FragmentActivity) : Origin()

        @StabilityInferred(parameters = 0)
        data class OriginFragment(val fragment: Fragment) : Origin()
    }

    /**
     * The optional CharSequence message is converted to a String for Exception. The data object
     * cases carry no message.
     */
    @StabilityInferred(parameters = 1)
    sealed class BiometricsExceptions(message: CharSequence? = null) : Exception(message?.toString()) {
        @StabilityInferred(parameters = 1)
        class AuthenticationError(message: CharSequence) : BiometricsExceptions(message)
        @StabilityInferred(parameters = 1)
        data object DeviceUnableToBiometrics : BiometricsExceptions()
        @StabilityInferred(parameters = 1)
        data object UnsecureDevice : BiometricsExceptions()
        @StabilityInferred(parameters = 1)
        data object CancelledByUser : BiometricsExceptions()
        /**
         * Lock and PermanentLock both carry only a message, so callers tell them apart by type
         * rather than by content.
         */
        @StabilityInferred(parameters = 1)
        class Lock(message: CharSequence) : BiometricsExceptions(message)
        @StabilityInferred(parameters = 1)
        class PermanentLock(message: CharSequence) : BiometricsExceptions(message)
        @StabilityInferred(parameters = 1)
        data object AppClosedByUser : BiometricsExceptions()
    }

    fun initialize(context: Context)
}
