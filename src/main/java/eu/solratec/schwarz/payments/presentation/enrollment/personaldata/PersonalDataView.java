package eu.solratec.schwarz.payments.presentation.enrollment.personaldata;

/**
 * Screen operations a personal-data presenter can request: an error message, a loading state, or
 * content built from SsoUrlParams.
 */
public interface PersonalDataView {
    void showError(String message);

    void showLoading();

    void showScreen(SsoUrlParams url);
}
