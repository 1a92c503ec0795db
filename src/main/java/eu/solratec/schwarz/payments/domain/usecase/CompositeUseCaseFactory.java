/*
 * Builds GetProfileWithCacheUseCase objects for Dagger from three providers: a GetProfileUseCase,
 * a SuspendAction and a PurchaseQrVerifier. create only wraps the providers, and nothing is
 * resolved until get runs. newInstance is the static path for callers that already hold the three
 * dependencies.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompositeUseCaseFactory implements Factory<GetProfileWithCacheUseCase> {
    private final Provider<GetProfileUseCase> profileUseCaseProvider;
    private final Provider<SuspendAction> cacheUseCaseProvider;
    private final Provider<PurchaseQrVerifier> verifierProvider;

    public CompositeUseCaseFactory(Provider<GetProfileUseCase> profileUseCaseProvider, Provider<SuspendAction> cacheUseCaseProvider, Provider<PurchaseQrVerifier> verifierProvider) {
        this.profileUseCaseProvider = profileUseCaseProvider;
        this.cacheUseCaseProvider = cacheUseCaseProvider;
        this.verifierProvider = verifierProvider;
    }

    public static CompositeUseCaseFactory create(Provider<GetProfileUseCase> profileUseCaseProvider, Provider<SuspendAction> cacheUseCaseProvider, Provider<PurchaseQrVerifier> verifierProvider) {
        return new CompositeUseCaseFactory(profileUseCaseProvider, cacheUseCaseProvider, verifierProvider);
    }

    public static GetProfileWithCacheUseCase newInstance(GetProfileUseCase firstUseCase, SuspendAction cacheUseCase, PurchaseQrVerifier verifier) {
        return new GetProfileWithCacheUseCase(firstUseCase, cacheUseCase, verifier);
    }

    @Override
    public GetProfileWithCacheUseCase get() {
        // Each call asks every provider again and builds a new use case. The argument order must
        // match the GetProfileWithCacheUseCase constructor.
        return newInstance(profileUseCaseProvider.get(), cacheUseCaseProvider.get(), verifierProvider.get());
    }
}
