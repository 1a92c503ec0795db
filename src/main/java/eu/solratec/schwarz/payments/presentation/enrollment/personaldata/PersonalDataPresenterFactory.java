/*
 * Builds PersonalDataPresenter instances from a per-call view and coroutine scope plus four
 * dependencies drawn from injected providers. The instance create method reads every provider on
 * each call and forwards the values to newInstance, which calls the presenter constructor.
 * PersonalDataPresenterProvider exposes this through the PresenterFactory interface.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.personaldata;

import eu.solratec.schwarz.payments.domain.usecase.LoadCardsUseCase;
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements;
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo;
import eu.solratec.schwarz.payments.requirements.SuspendAction;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PersonalDataPresenterFactory {
    private final Provider addressProvider;
    private final Provider navigatorProvider;
    private final Provider repositoryProvider;
    private final Provider useCaseProvider;

    /**
     * Provider roles are fixed by position: useCaseProvider yields AppEnvironmentInfo,
     * repositoryProvider yields SuspendAction, navigatorProvider yields LoadCardsUseCase and
     * addressProvider yields LocalRequirements.
     */
    public PersonalDataPresenterFactory(Provider useCaseProvider, Provider repositoryProvider, Provider navigatorProvider, Provider addressProvider) {
        this.useCaseProvider = useCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.addressProvider = addressProvider;
    }

    public static PersonalDataPresenterFactory create(Provider useCaseProvider, Provider repositoryProvider, Provider navigatorProvider, Provider addressProvider) {
        return new PersonalDataPresenterFactory(useCaseProvider, repositoryProvider, navigatorProvider, addressProvider);
    }

    /**
     * Passes the arguments to the constructor in the same order; a swapped provider at
     * construction time fails only here, as a ClassCastException in create.
     */
    public static PersonalDataPresenter newInstance(PersonalDataView view, CoroutineScope scope, AppEnvironmentInfo useCase, SuspendAction repository, LoadCardsUseCase navigator, LocalRequirements address) {
        return new PersonalDataPresenter(view, scope, useCase, repository, navigator, address);
    }

    /**
     * Each call pulls a value from all four providers, so a provider that returns null passes null
     * into the presenter, because casting null succeeds.
     */
    public PersonalDataPresenter create(PersonalDataView view, CoroutineScope scope) {
        return newInstance(view, scope, (AppEnvironmentInfo) this.useCaseProvider.get(), (SuspendAction) this.repositoryProvider.get(), (LoadCardsUseCase) this.navigatorProvider.get(), (LocalRequirements) this.addressProvider.get());
    }
}
