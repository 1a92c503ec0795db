/*
 * Writes three Dagger-provided values into a RememberPinFragment2: a dots animator, localized
 * strings and the presenter. Each method sets exactly one field and must run before the fragment
 * reads it.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;

public abstract class RememberPinMembersInjector implements MembersInjector {

    /**
     * Stores the PinDotsAnimator in the animations field; the presenter itself is set by
     * injectViewModel.
     */
    public static void injectPresenter(RememberPinFragment2 rememberPinFragment2, PinDotsAnimator pinDotsAnimator) {
        rememberPinFragment2.animations = pinDotsAnimator;
    }

    public static void injectInternalRequirements(RememberPinFragment2 rememberPinFragment2, LocalizedStrings strings) {
        rememberPinFragment2.literals = strings;
    }

    public static void injectViewModel(RememberPinFragment2 rememberPinFragment2, RememberPinPresenter rememberPinPresenter) {
        rememberPinFragment2.presenter = rememberPinPresenter;
    }
}
