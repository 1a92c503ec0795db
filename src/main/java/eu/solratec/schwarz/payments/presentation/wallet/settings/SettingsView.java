/*
 * Display contract for the payment settings screen: messages, loading state, retry, settings
 * content, a biometric toggle, an integer status code, and closing the screen.
 */
package eu.solratec.schwarz.payments.presentation.wallet.settings;

public interface SettingsView
{

    public abstract void showMessage(String aMessage);

    public abstract void showLoading();

    public abstract void hideLoading();

    public abstract void closeScreen();

    public abstract void showRetry();

    public abstract void showSettings();

    public abstract void setBiometricEnabled(boolean aIsEnabled);

    public abstract void showStatusCode(int aStatusCode);

}
