/*
 * View contract for the payment methods list: show cards with the current selection, a selected
 * state, a titled message, or a loading state.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector;

import eu.solratec.schwarz.payments.domain.model.CardModel;

import java.util.List;

public interface PaymentMethodsListView {
  void showPaymentMethods(List<CardModel> methods, CardModel selected);

  void showSelectedPaymentMethod(PaymentMethodSelectorState state);

  void showMessage(String title, String message);

  void showLoading();
}
