/*
 * Wraps PrivaTraModule.providePrivaTraSharedPrefsProvider as a Dagger Factory. It passes the
 * module the Context resolved from the stored provider and rejects a null result.
 */
package com.zalrelio.privatra;

import android.content.Context;

import com.zalrelio.common.facade.privatra.PrivaTraSharedPrefsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies PrivaTraSharedPrefsProvider. The Context is fetched from contextProvider on every
 * get(), not captured when the factory is built.
 */
public final class PrivaTraModule_ProvidePrivaTraSharedPrefsProviderFactory implements Factory<PrivaTraSharedPrefsProvider> {
  private final PrivaTraModule module;

  /**
   * The only dependency. Its get() is deferred until the factory's own get() runs.
   */
  private final Provider<Context> contextProvider;

  public PrivaTraModule_ProvidePrivaTraSharedPrefsProviderFactory(PrivaTraModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * No result is kept here, so each call runs the module method again.
   */
  @Override
  public PrivaTraSharedPrefsProvider get() {
    return providePrivaTraSharedPrefsProvider(module, contextProvider.get());
  }

  /**
   * javax.inject overload. The Context provider is adapted with Providers.asDaggerProvider.
   */
  public static PrivaTraModule_ProvidePrivaTraSharedPrefsProviderFactory create(
      PrivaTraModule module, javax.inject.Provider<Context> contextProvider) {
    return new PrivaTraModule_ProvidePrivaTraSharedPrefsProviderFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static PrivaTraModule_ProvidePrivaTraSharedPrefsProviderFactory create(
      PrivaTraModule module, Provider<Context> contextProvider) {
    return new PrivaTraModule_ProvidePrivaTraSharedPrefsProviderFactory(module, contextProvider);
  }

  /**
   * Usable when a Context is already in hand. If the module returns null, checkNotNullFromProvides
   * throws a NullPointerException.
   */
  public static PrivaTraSharedPrefsProvider providePrivaTraSharedPrefsProvider(
      PrivaTraModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePrivaTraSharedPrefsProvider(context));
  }
}
