/*
 * Derives the challenge as the SHA-256 of the verifier's UTF-8 bytes, encoded as URL-safe Base64
 * without padding or line breaks.
 */
package zalrelio.com.accountkit.oauth.pkce

import android.util.Base64
import java.security.MessageDigest

internal object CodeChallenge {

    fun computeChallenge(codeVerifier: String): String {
        // Calculate the SHA256 hash of the code verifier
        return sha256Base64(codeVerifier)
    }


    private fun sha256Base64(input: String): String {
        val digest = java.security.MessageDigest.getInstance("SHA-256")
        val hashedBytes = digest.digest(input.toByteArray(Charsets.UTF_8))
        // A 32-byte hash always encodes to 43 characters.
        return Base64.encodeToString(hashedBytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
}
