package eu.solratec.schwarz.payments.presentation.pay

/**
 * Outcome of a payment attempt. Only Success and PreauthError carry data; every other case is a
 * singleton and can be matched with `is` or equality. In Success, any SCA URL may be null, so
 * callers must check each one before opening it.
 */
public sealed interface PayResult {

    /**
     * The pre-authorization was created and may need Strong Customer Authentication (SCA).
     *
     * @property preauthId The identifier of the pre-authorization.
     * @property scaUrl The URL of the SCA interface.
     * @property okUrl The redirect URL for a completed SCA process.
     * @property koUrl The redirect URL for a failed SCA process.
     * @property cancelUrl The redirect URL for a cancelled SCA process.
     */
    public data class Success(
        public val preauthId: String,
        public val scaUrl: String?,
        public val okUrl: String?,
        public val koUrl: String?,
        public val cancelUrl: String?
    ) : PayResult

    /**
     *   The user cancelled the payment.
     */
    public data object UserCanceled : PayResult

    /**
     *   Any other error.
     */
    public data object GenericError : PayResult

    /**
     *   Multi-factor authentication error.
     */
    public data object MfaError : PayResult

    /**
     *   App upgrade required error occurred.
     */
    public data object VersionNotSupported : PayResult

    /**
     *   The profile is still pending validation.
     */
    public data object PriskPendingValidationGetProfileError : PayResult

    /**
     *   Network connectivity error occurred.
     */
    public data object ConnectionError : PayResult

    /**
     *   The profile was blocked while loading it.
     */
    public data object PriskBlockedGetProfileError : PayResult

    /**
     *   The pre-authorization failed with the given status and errors.
     */
    public data class PreauthError(
        public val status: String?,
        public val errors: List<String>?,
    ) : PayResult

    /**
     *   The profile is blocked.
     */
    public data object ProfileBlocked : PayResult
}
