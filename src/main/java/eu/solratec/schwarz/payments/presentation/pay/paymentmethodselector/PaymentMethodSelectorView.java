/*
 * Selector view contract, plus a static helper that fills in the default argument of
 * reloadPaymentMethods before calling the real view.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector;

import eu.solratec.schwarz.payments.domain.model.CardModel;

public interface PaymentMethodSelectorView {
  void showSelectedMethod(String method, CardModel card);

  void showError(String message);

  void reloadPaymentMethods(final boolean forceReload);

  public abstract static class PaymentMethodSelectorViewDefaults {
    // Fills in the default value of forceReload when its bit is set in the mask
    public static void reloadPaymentMethods(final PaymentMethodSelectorView object,
        boolean forceReload, final int mask, final Object marker) {
      // A non-null marker means a super call with default arguments, and this helper refuses it by
      // throwing.
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reloadPaymentMethods");
      }
      // For example, mask 1 with forceReload true still reloads with false, while mask 0 passes
      // the caller's value through.
      if ((mask & 1) != 0) {
        forceReload = false;
      }
      object.reloadPaymentMethods(forceReload);
    }
  }
}
