/*
 * Produces a CidaasApiMapper by delegating to NetworkModule.provideCidaasApiMapper, and resolves
 * both providers only when get() runs. Every get() asks both providers again and calls the module
 * method again. The static provide method can also be called directly with values already in hand.
 */
package com.zalrelio.marketplace.network.di;

import android.content.Context;

import com.zalrelio.network.api.base.CidaasApiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasConfig;

/**
 * Factory for CidaasApiMapper, built from the CidaasConfig and a Context.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideCidaasApiMapperFactory implements Factory {
  private final NetworkModule module;

  private final Provider<CidaasConfig> cidaasConfigProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideCidaasApiMapperFactory(NetworkModule module,
      Provider<CidaasConfig> cidaasConfigProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.cidaasConfigProvider = cidaasConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CidaasApiMapper get() {
    // The config provider is queried before the context provider, matching the parameter order of
    // the module method.
    return provideCidaasApiMapper(module, cidaasConfigProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideCidaasApiMapperFactory create(NetworkModule module,
      javax.inject.Provider<CidaasConfig> cidaasConfigProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCidaasApiMapperFactory(module, Providers.asDaggerProvider(cidaasConfigProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static NetworkModule_ProvideCidaasApiMapperFactory create(NetworkModule module,
      Provider<CidaasConfig> cidaasConfigProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCidaasApiMapperFactory(module, cidaasConfigProvider, contextProvider);
  }

  // The parameter is named applicationContext, but it receives whatever Context contextProvider
  // yields; nothing here converts it to the application context.
  public static CidaasApiMapper provideCidaasApiMapper(NetworkModule instance,
      CidaasConfig cidaasConfig, Context applicationContext) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCidaasApiMapper(cidaasConfig, applicationContext));
  }
}
