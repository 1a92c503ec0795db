/*
 * Supplies FirebaseAnalytics from CommonModule.provideFirebaseAnalytics, which is given an Android
 * Context taken from a provider at the moment get() runs. The javax.inject overload of create
 * wraps its provider with Providers.asDaggerProvider, so both overloads store the same Provider
 * type.
 */
package com.zalrelio.marketplace.common.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommonModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  public CommonModule_ProvideFirebaseAnalyticsFactory(CommonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context is read on each call, and building the factory does not touch it.
    return provideFirebaseAnalytics(module, contextProvider.get());
  }

  public static CommonModule_ProvideFirebaseAnalyticsFactory create(CommonModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new CommonModule_ProvideFirebaseAnalyticsFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static CommonModule_ProvideFirebaseAnalyticsFactory create(CommonModule module,
      Provider<Context> contextProvider) {
    return new CommonModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(CommonModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(context));
  }
}
