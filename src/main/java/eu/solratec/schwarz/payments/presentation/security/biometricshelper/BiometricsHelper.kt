/*
 * Declares a contract for encrypting and decrypting byte data under a string key behind a
 * biometric prompt, together with availability and enrollment checks, an initialize step that
 * takes a Context, and cancel. Results arrive through a callback that carries a Result, and
 * failures can be typed with the nested BiometricException hierarchy.
 */
package eu.solratec.schwarz.payments.presentation.security.biometricshelper

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface BiometricsHelper {

    fun isAvailable(): Boolean

    fun isEnrolled(): Boolean

    fun initialize(context: Context)

    /**
     * The data parameter comes after parameters with defaults, so callers must name it or pass
     * activity and fragment positionally.
     */
    fun encryptSecurityData(
        key: String,
        activity: FragmentActivity? = null,
        fragment: Fragment? = null,
        data: ByteArray,
        promptInfo: BiometricPromptInfo? = null,
        callback: (Result<ByteArray>) -> Unit
    )

    /**
     * Takes no input bytes, so key alone selects what the callback returns.
     */
    fun decryptSecurityData(
        key: String,
        activity: FragmentActivity? = null,
        fragment: Fragment? = null,
        promptInfo: BiometricPromptInfo? = null,
        callback: (Result<ByteArray>) -> Unit
    )

    fun cancel()

    /**
     * The CharSequence message is turned into a String, and the data objects pass null, so they
     * carry no message.
     */
    sealed class BiometricException(message: CharSequence?) : Exception(message?.toString()) {
        class ErrorException(message: CharSequence) : BiometricException(message)
        class MessageException(message: CharSequence) : BiometricException(message)
        class FailureException(message: CharSequence) : BiometricException(message)
        data object AppClosedByUser : BiometricException(null)
        data object UnsecureDevice : BiometricException(null)
        data object CancelledByUser : BiometricException(null)
        data object DeviceUnableToBiometrics : BiometricException(null)
    }

    /**
     * Holds exactly one kind of host, either an activity or a fragment.
     */
    sealed class BiometricsOrigin {
        data class OriginActivity(val activity: FragmentActivity) : BiometricsOrigin()
        data class OriginFragment(val fragment: Fragment) : BiometricsOrigin()
    }

}
