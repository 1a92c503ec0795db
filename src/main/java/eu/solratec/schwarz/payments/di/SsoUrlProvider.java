package eu.solratec.schwarz.payments.di;

import eu.solratec.schwarz.payments.di.Factory;
import dagger.internal.Preconditions;
import eu.solratec.schwarz.payments.requirements.EnvironmentProvider;
import javax.inject.Provider;

/**
 * A {@link eu.solratec.schwarz.payments.di.Factory} for generating instances of the String used for baseurl for the SSO service
 * Accepts {@link EnvironmentProvider} as parameter
 * Uses {@link ServiceUrls.UrlResolver#getSsoUrl(EnvironmentProvider)} for the provision itself
 */
public final class SsoUrlProvider implements Factory<String> {
    private final Provider<EnvironmentProvider> environmentSupplierProvider;

    public SsoUrlProvider(Provider<EnvironmentProvider> environmentSupplierProvider) {
        this.environmentSupplierProvider = environmentSupplierProvider;
    }

    @Override
    public String get() {
        // The environment provider is fetched from its Provider on each get(), so no URL is cached
        // here.
        return provideSsoUrl(environmentSupplierProvider.get());
    }

    public static SsoUrlProvider create(Provider<EnvironmentProvider> environmentSupplierProvider) {
        return new SsoUrlProvider(environmentSupplierProvider);
    }

    /**
     * Usable without a factory instance; the resolver result passes through Preconditions.d before
     * it is returned.
     */
    public static String provideSsoUrl(EnvironmentProvider environmentSupplier) {
        return Preconditions.checkNotNullFromProvides(ServiceUrls.resolver.getSsoUrl(environmentSupplier));
    }
}
