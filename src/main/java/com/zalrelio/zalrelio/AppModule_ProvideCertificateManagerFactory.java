/*
 * Builds CertificateManager values for Dagger: get() reads a Context from its provider and hands
 * it to the stored AppModule, whose result must not be null. Both create overloads end in the same
 * constructor.
 */
package com.zalrelio.zalrelio;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Calls AppModule.provideCertificateManager on the given module for every get(), so nothing is cached here.
 */
public final class AppModule_ProvideCertificateManagerFactory implements Factory<CertificateManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideCertificateManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CertificateManager get() {
    return provideCertificateManager(module, contextProvider.get());
  }

  public static AppModule_ProvideCertificateManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideCertificateManagerFactory(module, contextProvider);
  }

  /**
   * For callers holding a javax.inject.Provider, which Providers.asDaggerProvider adapts so the
   * field keeps one type.
   */
  public static AppModule_ProvideCertificateManagerFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideCertificateManagerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static CertificateManager provideCertificateManager(AppModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideCertificateManager(context));
  }
}
