/*
 * Static setters that fill three fields of a CheckEmailFragment: internalSepaRequirementsProvider,
 * literalsProvider and presenterFactory. The fragment later needs presenterFactory to build its
 * CheckEmailPresenter, so that field must be injected before it is used.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.checkemail;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.BiometricSupport;
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;

public abstract class CheckEmailMembersInjector implements MembersInjector {
    public static void injectNavigator(CheckEmailFragment checkEmailFragment, BiometricSupport internalSepaRequirementsProvider) {
        checkEmailFragment.internalSepaRequirementsProvider = internalSepaRequirementsProvider;
    }

    public static void injectCoordinator(CheckEmailFragment checkEmailFragment, LocalizedStrings literalsProvider) {
        checkEmailFragment.literalsProvider = literalsProvider;
    }

    /**
     * Accepts any CheckEmailPresenter.PresenterFactory, such as the CheckEmailPresenterProvider
     * adapter.
     */
    public static void injectPresenterProvider(CheckEmailFragment checkEmailFragment, CheckEmailPresenter.PresenterFactory presenterFactory) {
        checkEmailFragment.presenterFactory = presenterFactory;
    }
}
