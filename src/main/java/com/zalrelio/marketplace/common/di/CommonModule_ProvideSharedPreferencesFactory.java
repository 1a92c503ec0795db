/*
 * Provides SharedPreferences made by CommonModule.provideSharedPreferences from an Android
 * Context. get() reads the Context from its provider and delegates to the static helper, which
 * turns a null result into a NullPointerException. Both create overloads lead to the one
 * constructor; the javax.inject form wraps its provider first.
 */
package com.zalrelio.marketplace.common.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommonModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  public CommonModule_ProvideSharedPreferencesFactory(CommonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // This factory only supplies the Context; which preferences are returned is up to the module
    // method.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static CommonModule_ProvideSharedPreferencesFactory create(CommonModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new CommonModule_ProvideSharedPreferencesFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static CommonModule_ProvideSharedPreferencesFactory create(CommonModule module,
      Provider<Context> contextProvider) {
    return new CommonModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(CommonModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
