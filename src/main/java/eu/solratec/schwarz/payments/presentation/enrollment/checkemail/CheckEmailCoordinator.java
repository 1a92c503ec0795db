package eu.solratec.schwarz.payments.presentation.enrollment.checkemail;

/**
 * Three no-argument callbacks that an implementation of the check-email step must supply.
 */
public interface CheckEmailCoordinator {
    void onBack();

    void onClose();

    void onNext();
}
