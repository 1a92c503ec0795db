/*
 * Writes each Dagger-provided dependency into its matching field on a DeletedCardsFragment. The
 * four static methods do not depend on one another or on call order. Each one only sets a single
 * field, overwriting any earlier value, so all of them must run before the fragment uses those
 * fields.
 */
package eu.solratec.schwarz.payments.presentation.security;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements;
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;
import eu.solratec.schwarz.payments.presentation.chrometab.ChromeTabHelper;
import eu.solratec.schwarz.payments.requirements.StringSupplier;

public abstract class SecurityChromeMembersInjector implements MembersInjector {
    public static void injectLiteralsProvider(DeletedCardsFragment deletedCardsFragment, LocalizedStrings localizedStrings) {
        deletedCardsFragment.literalsProvider = localizedStrings;
    }

    public static void injectTenderProvider(DeletedCardsFragment deletedCardsFragment, StringSupplier stringSupplier) {
        deletedCardsFragment.tenderProvider = stringSupplier;
    }

    /**
     * The tracker field receives a LocalRequirements instance rather than a tracking type.
     */
    public static void injectTracker(DeletedCardsFragment deletedCardsFragment, LocalRequirements localRequirements) {
        deletedCardsFragment.tracker = localRequirements;
    }

    public static void injectChromeTabLauncher(DeletedCardsFragment deletedCardsFragment, ChromeTabHelper chromeTabHelper) {
        deletedCardsFragment.chromeTabLauncher = chromeTabHelper;
    }
}
