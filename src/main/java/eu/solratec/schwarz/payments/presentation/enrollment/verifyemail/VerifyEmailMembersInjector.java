/*
 * Static setters that fill three fields of a VerifyEmailFragment:
 * internalSepaRequirementsProvider, literalsProvider and presenterFactory. Each is a plain
 * assignment, and the fragment builds its VerifyEmailPresenter through presenterFactory, so that
 * field must be set first.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.BiometricSupport;
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;

public abstract class VerifyEmailMembersInjector implements MembersInjector {
    public static void injectNavigator(VerifyEmailFragment verifyEmailFragment, BiometricSupport internalSepaRequirementsProvider) {
        verifyEmailFragment.internalSepaRequirementsProvider = internalSepaRequirementsProvider;
    }

    public static void injectCoordinator(VerifyEmailFragment verifyEmailFragment, LocalizedStrings literalsProvider) {
        verifyEmailFragment.literalsProvider = literalsProvider;
    }

    /**
     * Accepts any VerifyEmailPresenter.PresenterFactory, such as VerifyEmailModelProvider.
     */
    public static void injectPresenterProvider(VerifyEmailFragment verifyEmailFragment, VerifyEmailPresenter.PresenterFactory presenterFactory) {
        verifyEmailFragment.presenterFactory = presenterFactory;
    }
}
