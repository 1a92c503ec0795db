/*
 * Writes three Dagger-provided values into a RememberPinFragment: a dots animator, localized
 * strings and a result view. Each method sets one field only and must run before the fragment
 * reads it.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;

public abstract class RememberPinPresenterMembersInjector implements MembersInjector {

    public static void injectView(RememberPinFragment rememberPinFragment, PinDotsAnimator pinDotsAnimator) {
        rememberPinFragment.animations = pinDotsAnimator;
    }

    public static void injectInternalRequirements(RememberPinFragment rememberPinFragment, LocalizedStrings strings) {
        rememberPinFragment.literals = strings;
    }

    /**
     * The RememberPinResultView is stored in the presenter field.
     */
    public static void injectResultView(RememberPinFragment rememberPinFragment, RememberPinResultView rememberPinResultPresenter) {
        rememberPinFragment.presenter = rememberPinResultPresenter;
    }
}
