/*
 * Builds VerifyEmailPresenter instances from a per-call view and coroutine scope plus four
 * dependencies taken from injected providers. The instance create method reads each provider once
 * per call and hands the values to newInstance, which calls the presenter constructor.
 * VerifyEmailModelProvider wraps this class behind the VerifyEmailPresenter.PresenterFactory
 * interface, so it has the same pattern as CheckEmailPresenterFactory.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail;

import eu.solratec.schwarz.payments.domain.usecase.enrollment.EnrollmentCancelUseCase;
import eu.solratec.schwarz.payments.domain.usecase.enrollment.EnrollmentStatusUseCase;
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class VerifyEmailModelFactory {
    private final Provider enrollmentUseCaseProvider;
    private final Provider repositoryProvider;
    private final Provider stringsProvider;
    private final Provider useCaseProvider;

    /**
     * The argument order here differs from the parameter order of newInstance only in name, not in
     * position: useCaseProvider must yield EnrollmentStatusUseCase, enrollmentUseCaseProvider
     * EnrollmentCancelUseCase, stringsProvider VerifyEmailLocalizer and repositoryProvider
     * LocalRequirements.
     */
    public VerifyEmailModelFactory(Provider useCaseProvider, Provider enrollmentUseCaseProvider, Provider stringsProvider, Provider repositoryProvider) {
        this.useCaseProvider = useCaseProvider;
        this.enrollmentUseCaseProvider = enrollmentUseCaseProvider;
        this.stringsProvider = stringsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static VerifyEmailModelFactory create(Provider useCaseProvider, Provider enrollmentUseCaseProvider, Provider stringsProvider, Provider repositoryProvider) {
        return new VerifyEmailModelFactory(useCaseProvider, enrollmentUseCaseProvider, stringsProvider, repositoryProvider);
    }

    /**
     * Unlike the check-email presenter, this constructor takes the status use case before the
     * cancel use case; keep this order when changing either signature.
     */
    public static VerifyEmailPresenter newInstance(VerifyEmailView view, CoroutineScope scope, EnrollmentStatusUseCase useCase, EnrollmentCancelUseCase enrollmentUseCase, VerifyEmailLocalizer strings, LocalRequirements repository) {
        return new VerifyEmailPresenter(view, scope, useCase, enrollmentUseCase, strings, repository);
    }

    /**
     * Calls get() on all four providers for every presenter. A mismatched binding throws
     * ClassCastException here, and a null value is passed on unchanged.
     */
    public VerifyEmailPresenter create(VerifyEmailView view, CoroutineScope scope) {
        return newInstance(view, scope, (EnrollmentStatusUseCase) this.useCaseProvider.get(), (EnrollmentCancelUseCase) this.enrollmentUseCaseProvider.get(), (VerifyEmailLocalizer) this.stringsProvider.get(), (LocalRequirements) this.repositoryProvider.get());
    }
}
