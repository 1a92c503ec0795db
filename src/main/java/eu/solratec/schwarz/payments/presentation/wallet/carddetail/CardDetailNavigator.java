/*
 * Navigation callbacks for card detail: a detail view with its UI model, or a summary for a
 * payment type.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

public interface CardDetailNavigator {
    void showDetail(PaymentType paymentType, PaymentMethodDetailUI model);
    void showSummary(PaymentType paymentType);
}
