/*
 * Builds CheckEmailPresenter instances by joining a per-call view and coroutine scope with three
 * dependencies taken from injected providers. The instance create method pulls a value from each
 * provider on every call and passes everything to newInstance, which calls the presenter
 * constructor. CheckEmailPresenterProvider wraps this class so that callers see only the
 * PresenterFactory interface.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.checkemail;

import eu.solratec.schwarz.payments.domain.usecase.enrollment.EnrollmentCancelUseCase;
import eu.solratec.schwarz.payments.domain.usecase.enrollment.EnrollmentStatusUseCase;
import eu.solratec.schwarz.payments.internalrequirements.BiometricSupport;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CheckEmailPresenterFactory {
    private final Provider navigatorProvider;
    private final Provider repositoryProvider;
    private final Provider useCaseProvider;

    /**
     * Stores the providers by role; useCaseProvider must yield an EnrollmentCancelUseCase,
     * repositoryProvider an EnrollmentStatusUseCase and navigatorProvider a BiometricSupport, or
     * the casts in create throw ClassCastException.
     */
    public CheckEmailPresenterFactory(Provider useCaseProvider, Provider repositoryProvider, Provider navigatorProvider) {
        this.useCaseProvider = useCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static CheckEmailPresenterFactory create(Provider useCaseProvider, Provider repositoryProvider, Provider navigatorProvider) {
        return new CheckEmailPresenterFactory(useCaseProvider, repositoryProvider, navigatorProvider);
    }

    /**
     * Passes its arguments to the presenter constructor in the same order, with no checks.
     */
    public static CheckEmailPresenter newInstance(CheckEmailView view, CoroutineScope scope, EnrollmentCancelUseCase useCase, EnrollmentStatusUseCase repository, BiometricSupport navigator) {
        return new CheckEmailPresenter(view, scope, useCase, repository, navigator);
    }

    /**
     * Calls get() on all three providers every time, so each presenter receives whatever the
     * providers return at that moment. For example, two create calls make two separate presenters,
     * each with its own view and scope.
     */
    public CheckEmailPresenter create(CheckEmailView view, CoroutineScope scope) {
        return newInstance(view, scope, (EnrollmentCancelUseCase) this.useCaseProvider.get(), (EnrollmentStatusUseCase) this.repositoryProvider.get(), (BiometricSupport) this.navigatorProvider.get());
    }
}
