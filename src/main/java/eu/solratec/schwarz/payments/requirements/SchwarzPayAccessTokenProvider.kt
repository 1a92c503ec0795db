package eu.solratec.schwarz.payments.requirements

/**
 * Handed in by the host app: fetches the access token sent as the Bearer token of every request.
 */
interface SchwarzPayAccessTokenProvider {
    suspend operator fun invoke(): AccessTokenResult
}
