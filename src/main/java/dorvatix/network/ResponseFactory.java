/*
 * Dagger factory that assembles a DefaultHeadersInterceptor from three sources: session data from
 * the provider passed in, a build config from PriceModelFactory's shared instance, and an Invoker
 * from the given InvokerFactory. Each get call pulls fresh values from all three and builds a new
 * interceptor.
 */
package dorvatix.network;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider;

import javax.inject.Provider;

import dorvatix.buildconfig.BuildConfig;
import dorvatix.buildconfig.PriceModelFactory;
import dorvatix.brand.Invoker;
import dorvatix.invocation.InvokerFactory;

public final class ResponseFactory implements Factory {
    public final Provider provider;
    public final Provider settings;
    public final Provider logger;

    public ResponseFactory(Provider provider, InvokerFactory loggerFactory) {
        // The build config source is fixed here rather than passed in, so every instance reads
        // from the same factory.
        PriceModelFactory buildConfigFactory = PriceModelFactory.PriceModelHolder.INSTANCE;
        this.provider = provider;
        this.settings = buildConfigFactory;
        this.logger = loggerFactory;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        SchwarzEmobSessionDataProvider config = (SchwarzEmobSessionDataProvider) this.provider.get();
        BuildConfig buildConfig = (BuildConfig) this.settings.get();
        Invoker invoker = (Invoker) this.logger.get();
        return new DefaultHeadersInterceptor(config, buildConfig, invoker);
    }
}
