/*
 * Preauth payment screen contract, plus a static helper that supplies default arguments for
 * showPaymentMethods before calling the real view.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth;

import eu.solratec.schwarz.payments.domain.model.PaymentMethod;
import eu.solratec.schwarz.payments.domain.model.PaymentMethods;
import eu.solratec.schwarz.payments.domain.model.PaymentType;
import eu.solratec.schwarz.payments.domain.model.SepaPaymentLimitModel;
import eu.solratec.schwarz.payments.presentation.pay.PayResult;

public interface PreauthPaymentView {
  void hideProgress();

  void navigateBack();

  void onBackPressed();

  void onPreauthCancelled();

  void setParentListener(PayResult payResult);

  void showContent();

  void showEmail(String email);

  void showEmptyState();

  void showErrorMessage(String message);

  void showPaymentMethod(PaymentType type);

  void showPaymentMethods(PaymentMethod card, PaymentMethods cardList, boolean directCheckout, SepaPaymentLimitModel limitSepa);

  void showPreauthDialog();

  void showSuccess();

  public abstract static class PreauthPaymentViewDefaults {
    // Fills in the default values of directCheckout and limitSepa when their bits are set in the mask
    public static void showPaymentMethods(final PreauthPaymentView object,
        final PaymentMethod card, final PaymentMethods cardList, boolean directCheckout,
        SepaPaymentLimitModel limitSepa, final int mask, final Object marker) {
      // A non-null marker signals a super call with default arguments, which is refused with
      // UnsupportedOperationException.
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showPaymentMethods");
      }
      // Bit 4 marks directCheckout as omitted, so it becomes true. Bits 1 and 2, for card and
      // cardList, have no default and are ignored.
      if ((mask & 4) != 0) {
        directCheckout = true;
      }
      // Bit 8 omits limitSepa. For example, mask 12 ends in showPaymentMethods(card, cardList,
      // true, null), whatever values were passed.
      if ((mask & 8) != 0) {
        limitSepa = null;
      }
      object.showPaymentMethods(card, cardList, directCheckout, limitSepa);
    }
  }
}
