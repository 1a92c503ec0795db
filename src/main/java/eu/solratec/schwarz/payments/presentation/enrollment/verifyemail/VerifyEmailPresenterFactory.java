/*
 * Dagger factory that builds a VerifyEmailUrlBuilder, not a presenter, from five injected values.
 * Each get() reads every provider and passes the values to newInstance, which calls the
 * VerifyEmailUrlBuilder constructor. Nothing is cached, so repeated get() calls create separate
 * builders.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.internalrequirements.BiometricSupport;
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo;
import eu.solratec.schwarz.payments.requirements.SuspendAction;

import javax.inject.Provider;

public final class VerifyEmailPresenterFactory implements Factory {
    private final Provider emailProvider;
    private final Provider navigatorProvider;
    private final Provider repositoryProvider;
    private final Provider tokenProvider;
    private final Provider useCaseProvider;

    /**
     * The last two providers must yield Strings, used as email and token in that order; swapping
     * them would still compile and run, because both are cast to String.
     */
    public VerifyEmailPresenterFactory(Provider useCaseProvider, Provider navigatorProvider, Provider repositoryProvider, Provider emailProvider, Provider tokenProvider) {
        this.useCaseProvider = useCaseProvider;
        this.navigatorProvider = navigatorProvider;
        this.repositoryProvider = repositoryProvider;
        this.emailProvider = emailProvider;
        this.tokenProvider = tokenProvider;
    }

    public static VerifyEmailPresenterFactory create(Provider useCaseProvider, Provider navigatorProvider, Provider repositoryProvider, Provider emailProvider, Provider tokenProvider) {
        return new VerifyEmailPresenterFactory(useCaseProvider, navigatorProvider, repositoryProvider, emailProvider, tokenProvider);
    }

    /**
     * Forwards its arguments to the constructor in the same order, with no validation.
     */
    public static VerifyEmailUrlBuilder newInstance(AppEnvironmentInfo useCase, BiometricSupport navigator, SuspendAction repository, String email, String token) {
        return new VerifyEmailUrlBuilder(useCase, navigator, repository, email, token);
    }

    @Override
    public VerifyEmailUrlBuilder get() {
        return newInstance((AppEnvironmentInfo) this.useCaseProvider.get(), (BiometricSupport) this.navigatorProvider.get(), (SuspendAction) this.repositoryProvider.get(), (String) this.emailProvider.get(), (String) this.tokenProvider.get());
    }
}
