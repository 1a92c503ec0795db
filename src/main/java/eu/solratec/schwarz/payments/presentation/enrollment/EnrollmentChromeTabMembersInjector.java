/*
 * Static setters that fill three fields of a TermsAndConditionsFragment with its collaborators:
 * the literals strings, the trackEventUseCase requirements object and the urlLauncher tab helper.
 * Each method only assigns its argument, with no null check and no order between calls.
 */
package eu.solratec.schwarz.payments.presentation.enrollment;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements;
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;
import eu.solratec.schwarz.payments.presentation.chrometab.ChromeTabHelper;

public abstract class EnrollmentChromeTabMembersInjector implements MembersInjector {
    /**
     * Writes to the fragment's literals field; the method name does not tell which field receives
     * the value.
     */
    public static void injectCoordinator(TermsAndConditionsFragment termsAndConditionsFragment, LocalizedStrings literals) {
        termsAndConditionsFragment.literals = literals;
    }

    public static void injectRepository(TermsAndConditionsFragment termsAndConditionsFragment, LocalRequirements trackEventUseCase) {
        termsAndConditionsFragment.trackEventUseCase = trackEventUseCase;
    }

    public static void injectChromeTab(TermsAndConditionsFragment termsAndConditionsFragment, ChromeTabHelper urlLauncher) {
        termsAndConditionsFragment.urlLauncher = urlLauncher;
    }
}
