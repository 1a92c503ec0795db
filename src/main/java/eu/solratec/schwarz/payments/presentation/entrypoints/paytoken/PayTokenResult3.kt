package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

/**
 * Closed set of outcomes of a pay token request, so a when over it without an else branch must
 * handle every case.
 */
sealed interface PayTokenResult3 {
    /**
     * Success scenario, paid either with a card or with a SEPA bank account.
     *
     * @property paymentToken	The payment token obtained for the payment
     */
    data class SuccessCard(val paymentToken: String, val card: SchwarzPaymentCard) : PayTokenResult3
    /**
     * Same token as SuccessCard, but paired with the SEPA account used instead of a card.
     */
    data class SuccessSepa(val paymentToken: String, val sepa: SchwarzPaymentSepa) : PayTokenResult3


    /**
     * User canceled the payment.
     */
    data object UserCanceled : PayTokenResult3
    /**
     * Error outcomes that carry no data, so each is a single shared instance compared by identity.
     */
    data object ConnectionError : PayTokenResult3
    data object TechnicalError : PayTokenResult3
    data object NoMFAError : PayTokenResult3

    /**
     * User's profile is not valid because it is blocked or deleted.
     */
    data object ProfileDeleted : PayTokenResult3
    /**
     * Blocked has its own case, separate from ProfileDeleted, although both share the comment
     * above.
     */
    data object ProfileBlocked : PayTokenResult3

    /**
     * Payment is not possible because the version is not supported.
     */
    data object VersionNotSupported : PayTokenResult3

    /**
     * Payment is not possible because the user needs to add or update the notifications permission.
     */
    data object NotificationsNeededError : PayTokenResult3

    /**
     * The customer's main payment method has expired.
     */
    data object ExpiredMainPaymentMethodError : PayTokenResult3
}
