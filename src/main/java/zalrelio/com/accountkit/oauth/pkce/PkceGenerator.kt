/*
 * Creates a random state and verifier pair and stores it keyed by state; later calls with that
 * state return the verifier or the challenge derived from it. codeVerifierStore must be set before
 * any call.
 */
package zalrelio.com.accountkit.oauth.pkce

import android.util.Base64
import java.security.SecureRandom

open class PkceGenerator {

    internal lateinit var codeVerifierStore: CodeVerifierStore

    private fun randomString(min: Int, max: Int): String {
        // Range is inclusive, so 32..96 yields between 32 and 96 random bytes before encoding.
        val length = (min..max).random()
        val bytes = ByteArray(length)
        java.security.SecureRandom().nextBytes(bytes)
        // Without padding, 32 bytes give 43 characters and 96 give 128, so verifiers are 43 to 128
        // characters long.
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    fun generateState(): String {
        val state = this.randomString(10, 15)
        val codeVerifier = this.randomString(32, 96)
        codeVerifierStore.storeCodeVerifier(state, codeVerifier)
        return state
    }

    fun getCodeChallenge(
        state: String
    ): String? {
        val codeVerifier: String? = codeVerifierStore.getCodeVerifier(state)

        // Null when the store has no verifier for this state.
        return if (codeVerifier != null) {
            CodeChallenge.computeChallenge(codeVerifier)
        } else {
            null
        }
    }

    fun getCodeVerifier(state: String): String? {
        return codeVerifierStore.getCodeVerifier(state)
    }

    companion object {
    }
}
