package eu.solratec.schwarz.payments.requirements

/**
 * Outcome of a token fetch by the host app.
 */
sealed class AccessTokenResult {
    data class Valid(val accessToken: String) : AccessTokenResult()
    data class Error(val message: String) : AccessTokenResult()
}
