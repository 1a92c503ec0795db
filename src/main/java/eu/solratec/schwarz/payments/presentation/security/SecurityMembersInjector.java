/*
 * Writes Dagger-provided collaborators into a BiometricFragment, one field per static method: the
 * biometrics helper, a screen tracker, localized strings and a string supplier. The methods are
 * independent of each other and of call order, but the fragment must receive them before it reads
 * those fields.
 */
package eu.solratec.schwarz.payments.presentation.security;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricsHelper;
import eu.solratec.schwarz.payments.presentation.tracking.ScreenTracker;
import eu.solratec.schwarz.payments.requirements.StringSupplier;

public abstract class SecurityMembersInjector implements MembersInjector {

    public static void injectBiometricHelper(BiometricFragment biometricFragment, BiometricsHelper biometricsHelper) {
        biometricFragment.biometricHelper = biometricsHelper;
    }

    /**
     * The ScreenTracker lands in the biometricTracker field.
     */
    public static void injectBiometricTracker(BiometricFragment biometricFragment, ScreenTracker screenTracker) {
        biometricFragment.biometricTracker = screenTracker;
    }

    public static void injectLiteralsProvider(BiometricFragment biometricFragment, LocalizedStrings strings) {
        biometricFragment.literalsProvider = strings;
    }

    public static void injectTenderProvider(BiometricFragment biometricFragment, StringSupplier stringSupplier) {
        biometricFragment.tenderProvider = stringSupplier;
    }
}
