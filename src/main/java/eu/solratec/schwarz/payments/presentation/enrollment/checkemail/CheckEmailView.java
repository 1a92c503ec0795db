/*
 * Display operations a check-email presenter can request: toggling a loading state and a resend
 * button, showing an address, a sent confirmation or a connection error.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.checkemail;

public interface CheckEmailView {
    void hideLoading();

    void hideResendButton();

    void showConnectionError();

    void showEmail(String email);

    void showEmailSent();

    void showLoading();

    void showResendButton();
}
