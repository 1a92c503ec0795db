package eu.solratec.schwarz.payments.presentation.wallet.main;

import eu.solratec.schwarz.payments.domain.model.PaymentType;
import eu.solratec.schwarz.payments.domain.usecase.wallet.WalletStatus;

/**
 * Commands for the wallet main screen: navigation targets, several of which need the chosen
 * PaymentType, and display states for loading, empty, refresh error, card deletion, payment
 * methods and finishing.
 */
public interface WalletMainScreen {

    void navigateToCardDetail(PaymentType card);

    void navigateToPaymentList();

    void navigateToLogin();

    void navigateToAddCard();

    void navigateToHome();

    void navigateToSettings();

    void navigateToDeleteSepa(PaymentType card);

    void navigateToEdit(PaymentType card);

    void showBiometricPrompt();

    void showRefreshError();

    void showCardDeleted(PaymentType card);

    void showEmpty();

    void finishActivity();

    void showPaymentMethods(MainMenuState action);

    void showLoading();

    /**
     * Starts a payment for a card with the given wallet status, transaction id and amount. The
     * amount is a String, so the implementer does any parsing or formatting.
     */
    void navigateToPayment(PaymentType card, WalletStatus walletStatus, String transactionId, String amount);
}
