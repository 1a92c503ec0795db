/*
 * Supplies CidaasConfigurator values: each get() pulls a Context from its provider and passes it
 * to the held AppModule instance's method, and the result is null-checked.
 */
package com.zalrelio.zalrelio;

import android.content.Context;
import com.zalrelio.zalrelio.startupconfigs.CidaasConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Calls AppModule.provideCidaasConfigurator on the given module for every get(), so nothing is cached here.
 */
public final class AppModule_ProvideCidaasConfiguratorFactory implements Factory<CidaasConfigurator> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideCidaasConfiguratorFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CidaasConfigurator get() {
    // The Context is fetched on each call, not at construction, so the provider is only consulted
    // when a value is needed.
    return provideCidaasConfigurator(module, contextProvider.get());
  }

  public static AppModule_ProvideCidaasConfiguratorFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideCidaasConfiguratorFactory(module, contextProvider);
  }

  public static AppModule_ProvideCidaasConfiguratorFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideCidaasConfiguratorFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Static so code with a Context already in hand can call the module without a factory object; a
   * null return throws.
   */
  public static CidaasConfigurator provideCidaasConfigurator(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCidaasConfigurator(context));
  }
}
