package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail;

/**
 * Two verify-email failure kinds, with entries listing them in declaration order.
 */
public enum VerifyEmailError {
    SERVER_ERROR,
    CONNECTION_ERROR;

    private static final kotlin.enums.EnumEntries<VerifyEmailError> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
