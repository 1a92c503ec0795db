/*
 * Lists the outcomes of a pre-authorization attempt as a closed hierarchy, so a when over it must
 * handle every case. Only Success carries the identifiers of the result, and only PreauthError
 * carries server details; the other outcomes are stateless singletons.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth

sealed interface PreauthResult {
    data class Success(
        val preauthId: String,
        val obfuscatedNumber: String,
        val addressId: String
    ) : PreauthResult

    /**
     * Both fields are nullable, and errors is an untyped list, so consumers must cast or ignore
     * its elements.
     */
    data class PreauthError(val status: String?, val errors: List<Any?>?) : PreauthResult

    data object UserCanceled : PreauthResult
    data object ProfileBlocked : PreauthResult
    data object ScaError : PreauthResult
    data object MfaError : PreauthResult
    data object ConnectionError : PreauthResult
    data object PriskBlockedGetProfileError : PreauthResult
    data object PriskPendingValidationGetProfileError : PreauthResult
    data object VersionNotSupported : PreauthResult
    data object GenericError : PreauthResult
}
