/*
 * Declares the navigation steps of the remember-PIN flow: start, move to a state, go back, show a
 * result, and finish.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin;

public interface RememberPinCoordinator {
    void showStart();
    void navigateToView(RememberPinState rememberPinState);
    void navigateBack();
    void navigateToResult(ManyAttemptsDialog manyAttemptsDialog);
    void finish();
}
