package eu.solratec.schwarz.payments.presentation.wallet.settings;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelper;
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider;

/**
 * Field setters for PaySettingsFragment, called by the component's injector with the values it provides.
 */
public abstract class PaySettingsFragment_MembersInjector implements MembersInjector<PaySettingsFragment> {
  public static void injectPresenterFactory(PaySettingsFragment fragment, PaySettingsPresenter.Factory presenterFactory) {
    fragment.presenterFactory = presenterFactory;
  }

  public static void injectLiteralsProvider(PaySettingsFragment fragment, InternalSchwarzPayLiteralsProvider literals) {
    // The value is stored in literals, although the method is named injectLiteralsProvider.
    fragment.literals = literals;
  }

  public static void injectBiometricHelper(PaySettingsFragment fragment, BiometricHelper biometrics) {
    // The value is stored in biometrics, although the method is named injectBiometricHelper.
    fragment.biometrics = biometrics;
  }

  public static void injectTenderProvider(PaySettingsFragment fragment, SchwarzPayTenderProvider tenderProvider) {
    fragment.tenderProvider = tenderProvider;
  }
}
