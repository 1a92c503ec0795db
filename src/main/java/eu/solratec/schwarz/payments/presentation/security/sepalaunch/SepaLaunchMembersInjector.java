/*
 * Writes the biometrics helper and the presenter factory into a SepaLaunchFragment, one field per
 * method; both must be set before the fragment reads them.
 */
package eu.solratec.schwarz.payments.presentation.security.sepalaunch;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricsHelper;

public abstract class SepaLaunchMembersInjector implements MembersInjector {

    public static void injectBiometricHelper(SepaLaunchFragment sepaLaunchFragment, BiometricsHelper biometricsHelper) {
        sepaLaunchFragment.biometricHelper = biometricsHelper;
    }

    public static void injectPresenterFactory(SepaLaunchFragment sepaLaunchFragment, SepaLaunchPresenterImpl.PresenterFactory presenterFactory) {
        sepaLaunchFragment.presenterFactory = presenterFactory;
    }
}
