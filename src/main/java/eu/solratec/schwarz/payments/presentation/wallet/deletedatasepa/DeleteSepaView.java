package eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa;

/**
 * View callbacks used by DeleteDataSepaPresenter: loading toggles, success or failure, and an
 * error-specific display.
 */
public interface DeleteSepaView {

    void showLoading();
    void hideLoading();
    void onDeleteSuccess();
    void onDeleteFailure();

    void showPaymentMethod(DeleteSepaError error);
}
