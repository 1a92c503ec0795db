/*
 * Static setters that fill three injected fields of AddressFragment, each by direct assignment.
 */
package eu.solratec.schwarz.payments.presentation.address;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements;
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;
import eu.solratec.schwarz.payments.requirements.StringSupplier;

public abstract class AddressPresenterMembersInjector implements MembersInjector {

    /**
     * Stores the LocalizedStrings in literals.
     */
    public static void injectRouter(AddressFragment instance, LocalizedStrings literals) {
        instance.literals = literals;
    }

    /**
     * Stores the StringSupplier in tenderProvider.
     */
    public static void injectRequirements(
            AddressFragment instance, StringSupplier requirements
    ) {
        instance.tenderProvider = requirements;
    }

    /**
     * Stores the LocalRequirements in trackEventUseCase.
     */
    public static void injectTracker(
            AddressFragment instance, LocalRequirements tracker
    ) {
        instance.trackEventUseCase = tracker;
    }

}
