package eu.solratec.schwarz.payments.di;

import eu.solratec.schwarz.payments.di.Factory;
import dagger.internal.Preconditions;
import eu.solratec.schwarz.payments.requirements.EnvironmentProvider;
import javax.inject.Provider;

/**
 * A {@link eu.solratec.schwarz.payments.di.Factory} for generating instances of the String used for baseurl for the Unique account address service
 * Accepts {@link EnvironmentProvider} as parameter
 * Uses {@link ServiceUrls.UrlResolver#getUniqueAccountUrl(EnvironmentProvider)} for the provision itself
 */
public final class UniqueAccountUrlProvider implements Factory<String> {
    private final Provider<EnvironmentProvider> environmentSupplierProvider;

    public UniqueAccountUrlProvider(Provider<EnvironmentProvider> environmentSupplierProvider) {
        this.environmentSupplierProvider = environmentSupplierProvider;
    }

    @Override
    public String get() {
        // Each get() pulls a fresh environment provider and resolves the URL again, so a changed
        // environment shows up on the next call.
        return provideUniqueAccountUrl(environmentSupplierProvider.get());
    }

    public static UniqueAccountUrlProvider create(Provider<EnvironmentProvider> environmentSupplierProvider) {
        return new UniqueAccountUrlProvider(environmentSupplierProvider);
    }

    /**
     * A null environmentSupplier is accepted and resolves to the production unique account URL;
     * the result passes through Preconditions.d.
     */
    public static String provideUniqueAccountUrl(EnvironmentProvider environmentSupplier) {
        return Preconditions.checkNotNullFromProvides(ServiceUrls.resolver.getUniqueAccountUrl(environmentSupplier));
    }
}
