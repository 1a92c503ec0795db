/*
 * Sets the four injectable fields of a PaymentMethodSelectorFragment by direct assignment with no
 * null checks: the biometrics helper, the localized strings, the view and the presenter. Each
 * static method stands alone, so callers may run them in any order, and a second call simply
 * replaces the earlier value.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector;

import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricsHelper;

public abstract class PaymentMethodSelectorFragmentMembersInjector implements dagger.MembersInjector<PaymentMethodSelectorFragment> {
  public static void injectBiometricsHelper(final PaymentMethodSelectorFragment instance,
      final BiometricsHelper biometricsHelper) {
    instance.biometricsHelper = biometricsHelper;
  }

  public static void injectRequirements(final PaymentMethodSelectorFragment instance,
      final LocalizedStrings requirements) {
    // The localized strings are stored under the field named literals.
    instance.literals = requirements;
  }

  public static void injectView(final PaymentMethodSelectorFragment instance,
      final PaymentMethodSelectorView view) {
    instance.view = view;
  }

  /**
   * The presenter field holds a PaymentMethodSelectorCallback, not a dedicated presenter type.
   */
  public static void injectPresenter(final PaymentMethodSelectorFragment instance,
      final PaymentMethodSelectorCallback presenter) {
    instance.presenter = presenter;
  }
}
