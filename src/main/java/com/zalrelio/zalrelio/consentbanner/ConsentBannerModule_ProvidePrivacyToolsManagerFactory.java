/*
 * Dagger factory that builds a PrivacyToolsManager from a ConsentBannerModule and a context
 * provider; the component creates it through one of the create overloads and calls get whenever
 * the binding is needed.
 */
package com.zalrelio.zalrelio.consentbanner;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Calls ConsentBannerModule.providePrivacyToolsManager on the given module for every get(), so nothing is cached here.
 */
public final class ConsentBannerModule_ProvidePrivacyToolsManagerFactory implements Factory<PrivacyToolsManager> {
  private final ConsentBannerModule module;

  private final Provider<Context> contextProvider;

  public ConsentBannerModule_ProvidePrivacyToolsManagerFactory(ConsentBannerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrivacyToolsManager get() {
    // The context is fetched from its provider on each call, not stored when the factory is built.
    return providePrivacyToolsManager(module, contextProvider.get());
  }

  public static ConsentBannerModule_ProvidePrivacyToolsManagerFactory create(ConsentBannerModule module, Provider<Context> contextProvider) {
    return new ConsentBannerModule_ProvidePrivacyToolsManagerFactory(module, contextProvider);
  }

  /**
   * Overload for javax.inject providers: the provider is wrapped as a Dagger provider and then
   * used just like the other overload.
   */
  public static ConsentBannerModule_ProvidePrivacyToolsManagerFactory create(ConsentBannerModule module, javax.inject.Provider<Context> contextProvider) {
    return new ConsentBannerModule_ProvidePrivacyToolsManagerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static PrivacyToolsManager providePrivacyToolsManager(ConsentBannerModule instance, Context context) {
    // A null returned by the module method fails here with an exception instead of being handed on
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePrivacyToolsManager(context));
  }
}
