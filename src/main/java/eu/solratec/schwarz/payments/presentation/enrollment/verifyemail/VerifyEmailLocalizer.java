package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail;

/**
 * Text source for verify-email screens: a title, and a message built from an email.
 */
public interface VerifyEmailLocalizer {
    String getMessage(String email);

    String getTitle();
}
