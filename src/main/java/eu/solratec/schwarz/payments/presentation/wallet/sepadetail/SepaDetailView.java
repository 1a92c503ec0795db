/*
 * Display contract for the SEPA detail screen: a loading indicator that can be shown and hidden,
 * confirmation, success, a typed error, a free-text message, IBAN details, and a retry button
 * paired with onRetry.
 */
package eu.solratec.schwarz.payments.presentation.wallet.sepadetail;

import eu.solratec.schwarz.payments.domain.model.SepaIban;

public interface SepaDetailView
{

    public abstract void showLoading();

    public abstract void hideLoading();

    public abstract void showConfirmation();

    public abstract void showSuccess();

    public abstract void showError(SepaDetailErrorType aErrorMessage);

    public abstract void showMessage(String aMessage);

    public abstract void showDetails(SepaIban aIban);

    public abstract void showRetryButton();

    public abstract void onRetry();

}
