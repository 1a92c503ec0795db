/*
 * Builds GetUniqueAccountUrlUseCase objects from three dependencies: an EditAddressUrlBuilder, an
 * AppEnvironmentInfo and an EnvironmentProvider, each held behind its own Provider. The
 * constructor and create only store the three providers, so no dependency is resolved at
 * construction time. get resolves all three on every call and hands them to newInstance.
 * newInstance can also be used directly when the caller already has the values.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import dagger.internal.Factory;
import eu.solratec.schwarz.payments.data.datasource.EditAddressUrlBuilder;
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo;
import eu.solratec.schwarz.payments.requirements.EnvironmentProvider;
import javax.inject.Provider;

public final class RequirementsUseCaseFactory implements Factory<GetUniqueAccountUrlUseCase> {
    private final Provider<EditAddressUrlBuilder> urlBuilderProvider;
    private final Provider<AppEnvironmentInfo> environmentInfoProvider;
    private final Provider<EnvironmentProvider> environmentProviderProvider;

    public RequirementsUseCaseFactory(Provider<EditAddressUrlBuilder> urlBuilderProvider, Provider<AppEnvironmentInfo> environmentInfoProvider, Provider<EnvironmentProvider> environmentProviderProvider) {
        this.urlBuilderProvider = urlBuilderProvider;
        this.environmentInfoProvider = environmentInfoProvider;
        this.environmentProviderProvider = environmentProviderProvider;
    }

    public static RequirementsUseCaseFactory create(Provider<EditAddressUrlBuilder> urlBuilderProvider, Provider<AppEnvironmentInfo> environmentInfoProvider, Provider<EnvironmentProvider> environmentProviderProvider) {
        return new RequirementsUseCaseFactory(urlBuilderProvider, environmentInfoProvider, environmentProviderProvider);
    }

    /**
     * The arguments pass through in the same positional order the constructor declares.
     */
    public static GetUniqueAccountUrlUseCase newInstance(EditAddressUrlBuilder requirements, AppEnvironmentInfo environmentInfo, EnvironmentProvider environmentProvider) {
        return new GetUniqueAccountUrlUseCase(requirements, environmentInfo, environmentProvider);
    }

    @Override
    public GetUniqueAccountUrlUseCase get() {
        // Java evaluates arguments left to right, so the providers are queried in this order: URL
        // builder, environment info, environment provider.
        return newInstance(urlBuilderProvider.get(), environmentInfoProvider.get(), environmentProviderProvider.get());
    }
}
