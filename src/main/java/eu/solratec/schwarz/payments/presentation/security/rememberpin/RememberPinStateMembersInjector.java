/*
 * Sets the literals field of an ErrorFragment to the given localized strings; this one field is
 * all it writes.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;

public abstract class RememberPinStateMembersInjector implements MembersInjector {
    public static void injectInternalRequirements(final ErrorFragment errorFragment, final LocalizedStrings strings) {
        errorFragment.literals = strings;
    }
}
