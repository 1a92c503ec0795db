package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail;

/**
 * Supplies the email address and the back and next callbacks for the verify-email step.
 */
public interface VerifyEmailCoordinator {
    String getEmail();

    void onBack();

    void onNext();
}
