/*
 * Lists the calls a presenter makes on the PIN screen: input control, hint and subtitle text,
 * errors with remaining attempts, loading state, logo tinting, animations and biometric scanning.
 * Nothing here fixes an order of calls; the implementing screen decides what each one shows.
 */
package eu.solratec.schwarz.payments.presentation.security;

public interface SecurityScreen {
    void applyPinColor();
    void clearLogoTint();
    void clearPinInput();
    void enablePinInput();
    void hideBiometricLink();
    void hideErrorLabel();
    void notifyPinAccepted();
    void notifyPinEntered(String pin);
    void notifyPinRejected();
    void notifyPinVerified();
    void notifySecurityCancelled();
    void onPinSetupRequested(boolean enabled);
    void playErrorShake();
    void playFadeOut();
    void setHintCurrentText(String text);
    void setHintText(String text);
    void setupFingerprintCheckbox();
    void showDelayedError(String message);
    void showLastAttemptDialog();
    void showLoading();
    void showNetworkError(String message);
    void showRemainingAttempts(String message, int attempts);
    void showSnackbarMessage(String message);
    void showSubtitle(String subtitle);
    void startBiometricScan();
    void stopLoading();
    void tintLogo();
    void verifyBiometricPin(String pin, boolean enabled);
}
