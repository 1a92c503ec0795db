/*
 * Models each outcome a preauthorization flow can end with as a closed set, so an exhaustive
 * `when` can cover every case: one success carrying the preauth id and redirect URLs, plus failure
 * and cancel cases.
 */
package eu.solratec.schwarz.payments.presentation.pay

internal sealed interface PreauthFlowResult {
    /**
     * Every URL is nullable, so a consumer of this result has to handle any of them being absent.
     */
    data class Success(
        val preauthId: String,
        val scaUrl: String?,
        val okUrl: String?,
        val koUrl: String?,
        val cancelUrl: String?,
    ) : PreauthFlowResult

    // Generic errors
    data object GenericError : PreauthFlowResult
    data object ConnectionError : PreauthFlowResult
    data object VersionNotSupported : PreauthFlowResult
    data object MfaError : PreauthFlowResult

    // Preauth specific errors
    data class PreauthError(
        val status: String?,
        val errors: List<*>?,
    ) : PreauthFlowResult

    // User canceled the flow
    data object UserCanceled : PreauthFlowResult

    data object ProfileBlocked : PreauthFlowResult

    data object PriskBlockedGetProfileError : PreauthFlowResult
    data object PriskPendingValidationGetProfileError : PreauthFlowResult
}
