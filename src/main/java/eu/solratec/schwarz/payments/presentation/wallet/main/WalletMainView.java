package eu.solratec.schwarz.payments.presentation.wallet.main;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

/**
 * Mixes display commands (empty, wallet, card, error, content, refreshing) with user and lifecycle
 * events such as refresh, page load, delete, card click, add, back and resume.
 */
public interface WalletMainView {

    void showEmptyState();
    void showWallet();
    void hideWallet();
    void onRefresh();
    void onPageLoaded();
    void showCard(PaymentType card);
    void setRefreshing(boolean isRefreshing);

    void showError();
    void showContent();

    void onDeleteClicked();

    /**
     * The clicked payment method arrives as an untyped Object, alongside its PaymentType.
     */
    void onCardClicked(Object paymentMethod, PaymentType card);

    void onAddCard();

    void onBack();

    void onResume();
}
