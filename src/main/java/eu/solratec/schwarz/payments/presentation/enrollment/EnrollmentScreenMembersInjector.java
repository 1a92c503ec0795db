/*
 * Static setters that fill four fields of a SepaOnboardingFragment: literals,
 * sepaRequirementsProvider, trackEventUseCase and urlLauncher. Every method assigns its argument
 * directly, with no checks and no required order.
 */
package eu.solratec.schwarz.payments.presentation.enrollment;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.BiometricSupport;
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements;
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;
import eu.solratec.schwarz.payments.presentation.chrometab.ChromeTabHelper;

public abstract class EnrollmentScreenMembersInjector implements MembersInjector {
    public static void injectCoordinator(SepaOnboardingFragment sepaOnboardingFragment, LocalizedStrings literals) {
        sepaOnboardingFragment.literals = literals;
    }

    /**
     * Stores a BiometricSupport value in the field sepaRequirementsProvider, which has a different
     * name from both the method and the type.
     */
    public static void injectNavigator(SepaOnboardingFragment sepaOnboardingFragment, BiometricSupport sepaRequirementsProvider) {
        sepaOnboardingFragment.sepaRequirementsProvider = sepaRequirementsProvider;
    }

    public static void injectRepository(SepaOnboardingFragment sepaOnboardingFragment, LocalRequirements trackEventUseCase) {
        sepaOnboardingFragment.trackEventUseCase = trackEventUseCase;
    }

    public static void injectChromeTab(SepaOnboardingFragment sepaOnboardingFragment, ChromeTabHelper urlLauncher) {
        sepaOnboardingFragment.urlLauncher = urlLauncher;
    }
}
