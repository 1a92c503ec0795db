package eu.solratec.schwarz.payments.presentation.security.sepalaunch;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelper;

/**
 * Field setters that the component calls for SecuritySepaLaunchFragment, one a dependency; each writes the field
 * directly, so the field must not be private.
 */
public abstract class SecuritySepaLaunchFragment_MembersInjector implements MembersInjector<SecuritySepaLaunchFragment> {
  public static void injectBiometricHelper(SecuritySepaLaunchFragment instance, BiometricHelper biometricHelper) {
    instance.biometricHelper = biometricHelper;
  }

  public static void injectPresenterFactory(SecuritySepaLaunchFragment instance, SecuritySepaLaunchPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
