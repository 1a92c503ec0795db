/*
 * Builds a MarketplaceMapper by passing a Context, a GetBuildFlavorUseCase and an
 * MPHeadersInterceptor to NetworkModule.provideMarketplaceMapper. All three providers are stored
 * at construction and queried anew each time get() runs. The interceptor has the type
 * NetworkModule_ProvideHMACInterceptorFactory produces. Whichever provider supplies it must be
 * able to deliver one on every mapper request.
 */
package com.zalrelio.marketplace.network.di;

import android.content.Context;

import com.zalrelio.marketplace.network.implementation.MPHeadersInterceptor;
import com.zalrelio.marketplace.network.implementation.MarketplaceMapper;
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideMarketplaceMapperFactory implements Factory {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GetBuildFlavorUseCase> getBuildFlavorUseCaseProvider;

  // The field keeps the mP prefix of the type name. The constructor and create parameters share
  // that name, while the static method calls the same value mpHeadersInterceptor.
  private final Provider<MPHeadersInterceptor> mPHeadersInterceptorProvider;

  public NetworkModule_ProvideMarketplaceMapperFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<GetBuildFlavorUseCase> getBuildFlavorUseCaseProvider,
      Provider<MPHeadersInterceptor> mPHeadersInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getBuildFlavorUseCaseProvider = getBuildFlavorUseCaseProvider;
    this.mPHeadersInterceptorProvider = mPHeadersInterceptorProvider;
  }

  @Override
  public MarketplaceMapper get() {
    // Providers are queried in the order context, build flavor, interceptor. An exception from any
    // of them stops get() before the module method runs.
    return provideMarketplaceMapper(module, contextProvider.get(), getBuildFlavorUseCaseProvider.get(), mPHeadersInterceptorProvider.get());
  }

  public static NetworkModule_ProvideMarketplaceMapperFactory create(NetworkModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<GetBuildFlavorUseCase> getBuildFlavorUseCaseProvider,
      javax.inject.Provider<MPHeadersInterceptor> mPHeadersInterceptorProvider) {
    // Each javax.inject.Provider is adapted with asDaggerProvider so the stored fields have the
    // Dagger Provider type.
    return new NetworkModule_ProvideMarketplaceMapperFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(getBuildFlavorUseCaseProvider), Providers.asDaggerProvider(mPHeadersInterceptorProvider));
  }

  public static NetworkModule_ProvideMarketplaceMapperFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<GetBuildFlavorUseCase> getBuildFlavorUseCaseProvider,
      Provider<MPHeadersInterceptor> mPHeadersInterceptorProvider) {
    return new NetworkModule_ProvideMarketplaceMapperFactory(module, contextProvider, getBuildFlavorUseCaseProvider, mPHeadersInterceptorProvider);
  }

  public static MarketplaceMapper provideMarketplaceMapper(NetworkModule instance, Context context,
      GetBuildFlavorUseCase getBuildFlavorUseCase,
      MPHeadersInterceptor mpHeadersInterceptor) {
    // checkNotNullFromProvides rejects a null mapper with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketplaceMapper(context, getBuildFlavorUseCase, mpHeadersInterceptor));
  }
}
