/*
 * Static setters that fill five fields of a PersonalDataFragment: editAddressUrlUseCase,
 * literalsProvider, presenterFactory, schwarzPayEnvironmentProvider and uniqueAccountUrl. Each one
 * assigns its argument unchanged, with no null check, and the fragment relies on presenterFactory
 * to create its PersonalDataPresenter.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.personaldata;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.domain.usecase.BlockProfileUseCase;
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;
import eu.solratec.schwarz.payments.requirements.EnvironmentProvider;

public abstract class PersonalDataMembersInjector implements MembersInjector {
    /**
     * Stores a BlockProfileUseCase in the field editAddressUrlUseCase; the field, not the type
     * name, is what the fragment reads.
     */
    public static void injectUseCase(PersonalDataFragment personalDataFragment, BlockProfileUseCase editAddressUrlUseCase) {
        personalDataFragment.editAddressUrlUseCase = editAddressUrlUseCase;
    }

    public static void injectCoordinator(PersonalDataFragment personalDataFragment, LocalizedStrings literalsProvider) {
        personalDataFragment.literalsProvider = literalsProvider;
    }

    public static void injectPresenterProvider(PersonalDataFragment personalDataFragment, PersonalDataPresenter.PresenterFactory presenterFactory) {
        personalDataFragment.presenterFactory = presenterFactory;
    }

    public static void injectRepository(PersonalDataFragment personalDataFragment, EnvironmentProvider schwarzPayEnvironmentProvider) {
        personalDataFragment.schwarzPayEnvironmentProvider = schwarzPayEnvironmentProvider;
    }

    /**
     * Stores the given String in uniqueAccountUrl, whatever the method name suggests.
     */
    public static void injectAddressId(PersonalDataFragment personalDataFragment, String uniqueAccountUrl) {
        personalDataFragment.uniqueAccountUrl = uniqueAccountUrl;
    }
}
