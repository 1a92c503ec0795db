/*
 * Closed set of outcomes for obtaining a payment token: two success cases each carry the token
 * plus either card or SEPA details, so a when over the result can be exhaustive without an else
 * branch.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

sealed interface SchwarzPaymentTokenResult {
    data class SuccessCard(
        val paymentToken: String,
        val card: SchwarzPaymentCard,
    ) : SchwarzPaymentTokenResult

    data class SuccessSepa(
        val paymentToken: String,
        val sepa: SchwarzPaymentSepa,
    ) : SchwarzPaymentTokenResult

    /**
     * From here on every case is a data-free object, so failures and cancellation carry no token
     * or details.
     */
    data object UserCanceled : SchwarzPaymentTokenResult
    data object ConnectionError : SchwarzPaymentTokenResult
    data object TechnicalError : SchwarzPaymentTokenResult
    data object VersionNotSupported : SchwarzPaymentTokenResult
    data object NoMFAError : SchwarzPaymentTokenResult
    data object NotificationsNeededError : SchwarzPaymentTokenResult
    data object ProfileDeleted : SchwarzPaymentTokenResult
    data object ExpiredMainPaymentMethodError : SchwarzPaymentTokenResult
    data object ProfileBlocked : SchwarzPaymentTokenResult
}
