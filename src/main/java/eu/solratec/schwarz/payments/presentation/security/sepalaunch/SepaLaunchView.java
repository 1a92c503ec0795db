package eu.solratec.schwarz.payments.presentation.security.sepalaunch;

/**
 * Interface for the SEPA launch view.
 */
public interface SepaLaunchView {
    /**
     * Actions the SEPA launch presenter drives on its view.
     */
    void close();

    void showLoading();

    void showContent();

    void showError();

    void showRetry();

    void launchSepa();
}
