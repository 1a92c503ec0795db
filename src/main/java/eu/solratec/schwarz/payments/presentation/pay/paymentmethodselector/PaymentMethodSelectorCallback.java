/*
 * Callbacks for payment method selection: one chosen method with its card, or a method id with its
 * card list on load or on update.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector;

import eu.solratec.schwarz.payments.domain.model.CardModel;

import java.util.List;

public interface PaymentMethodSelectorCallback {
  void onPaymentMethodSelected(String method, CardModel card);

  void onPaymentMethodsLoaded(String methodId, List<CardModel> cards);

  void onPaymentMethodsUpdated(String methodId, List<CardModel> cards);
}
