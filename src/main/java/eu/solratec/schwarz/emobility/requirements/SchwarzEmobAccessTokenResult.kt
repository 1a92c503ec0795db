package eu.solratec.schwarz.emobility.requirements

/**
 * What the host's token provider hands back: a token to send, or why there is none.
 */
sealed class SchwarzEmobAccessTokenResult {
    data class Valid(val token: String) : SchwarzEmobAccessTokenResult()

    data class Error(val message: String) : SchwarzEmobAccessTokenResult()
}
