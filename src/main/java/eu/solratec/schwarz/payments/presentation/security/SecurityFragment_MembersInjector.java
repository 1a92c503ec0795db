package eu.solratec.schwarz.payments.presentation.security;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelper;
import eu.solratec.schwarz.payments.presentation.tracking.PinTracker;

/**
 * Field setters that the component calls for SecurityFragment, one a dependency; each writes the field
 * directly, so the field must not be private.
 */
public abstract class SecurityFragment_MembersInjector implements MembersInjector<SecurityFragment> {
  public static void injectBiometricHelper(SecurityFragment instance, BiometricHelper biometricHelper) {
    instance.biometricHelper = biometricHelper;
  }

  public static void injectLiteralsProvider(SecurityFragment instance, InternalSchwarzPayLiteralsProvider literalsProvider) {
    instance.literalsProvider = literalsProvider;
  }

  public static void injectPinTracker(SecurityFragment instance, PinTracker pinTracker) {
    instance.pinTracker = pinTracker;
  }

  public static void injectPresenterFactory(SecurityFragment instance, SecurityPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
