/*
 * Sets the literals field on an OtpDialogFragment and writes nothing else; a repeated call keeps
 * the last value.
 */
package eu.solratec.schwarz.payments.presentation.security;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;

public abstract class SecurityLoadingMembersInjector implements MembersInjector {
    public static void injectLiterals(OtpDialogFragment otpDialogFragment, LocalizedStrings localizedStrings) {
        otpDialogFragment.literals = localizedStrings;
    }
}
