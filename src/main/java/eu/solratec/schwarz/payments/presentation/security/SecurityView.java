/*
 * Declares the back, close, continue and retry actions a security view handles, plus loading,
 * message and progress feedback.
 */
package eu.solratec.schwarz.payments.presentation.security;

public interface SecurityView {
    void onBackPressed();

    void onClose();

    void onContinue();

    void onRetry();

    void setLoading(boolean loading);

    void showMessage(String message);

    void showProgress();
}
