package eu.solratec.schwarz.payments.presentation.enrollment.result;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;

/**
 * Static setters that fill the literals and presenter fields of a ResultFragment. The presenter
 * field takes any ResultListener, and each method assigns its argument without checks.
 */
public abstract class ResultMembersInjector implements MembersInjector {
    public static void injectCoordinator(ResultFragment resultFragment, LocalizedStrings literals) {
        resultFragment.literals = literals;
    }

    public static void injectListener(ResultFragment resultFragment, ResultListener presenter) {
        resultFragment.presenter = presenter;
    }
}
