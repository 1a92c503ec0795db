/*
 * Assigns Dagger-provided collaborators straight into the fields of a PinVerificationFragment, one
 * static method per field. Each method only writes its field, so it must run before the fragment
 * reads that field, and a second call simply replaces the earlier value.
 */
package eu.solratec.schwarz.payments.presentation.security;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricsHelper;
import eu.solratec.schwarz.payments.presentation.tracking.PaymentTracking;

public abstract class SecurityAltMembersInjector implements MembersInjector {

    public static void injectBiometricHelper(PinVerificationFragment pinVerificationFragment, BiometricsHelper biometricsHelper) {
        pinVerificationFragment.biometricHelper = biometricsHelper;
    }

    public static void injectLiteralsProvider(PinVerificationFragment pinVerificationFragment, LocalizedStrings strings) {
        pinVerificationFragment.literalsProvider = strings;
    }

    public static void injectPinTracker(PinVerificationFragment pinVerificationFragment, PaymentTracking paymentTracking) {
        pinVerificationFragment.pinTracker = paymentTracking;
    }

    /**
     * Stores the factory the fragment later uses to build its SecurityPinPresenter; no presenter
     * is created here.
     */
    public static void injectPresenterFactory(PinVerificationFragment pinVerificationFragment, SecurityPinPresenter.PinScreenFactory pinScreenFactory) {
        pinVerificationFragment.presenterFactory = pinScreenFactory;
    }
}
