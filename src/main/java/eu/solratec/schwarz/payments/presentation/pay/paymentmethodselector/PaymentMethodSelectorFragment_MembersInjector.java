package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelper;

/**
 * Field setters for PaymentMethodSelectorFragment, called by the component's injector with the values it provides.
 */
public abstract class PaymentMethodSelectorFragment_MembersInjector implements MembersInjector<PaymentMethodSelectorFragment> {
  public static void injectLiteralsProvider(PaymentMethodSelectorFragment instance, InternalSchwarzPayLiteralsProvider literals) {
    // The value is stored in literals, although the method is named injectLiteralsProvider.
    instance.literals = literals;
  }

  public static void injectPresenter(PaymentMethodSelectorFragment instance, PaymentMethodSelectorContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBiometricHelper(PaymentMethodSelectorFragment instance, BiometricHelper biometricHelper) {
    instance.biometricHelper = biometricHelper;
  }

  public static void injectTracker(PaymentMethodSelectorFragment instance, PaymentMethodSelectorTracker tracker) {
    instance.tracker = tracker;
  }
}
