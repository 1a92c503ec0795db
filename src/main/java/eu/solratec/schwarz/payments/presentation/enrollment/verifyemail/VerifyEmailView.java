package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail;

/**
 * Display operations a verify-email presenter can call, including showing a typed
 * VerifyEmailError.
 */
public interface VerifyEmailView {
    void hideLoading();

    void initUI();

    void showError(VerifyEmailError error);

    void showLoading();

    void showMessage();

    void showRetry();

    void showTitle();
}
