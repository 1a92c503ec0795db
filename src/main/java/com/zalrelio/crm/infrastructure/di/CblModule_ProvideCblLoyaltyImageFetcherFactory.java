/*
 * Supplies a CblLoyaltyImageFetcher by passing a Context from its provider into
 * CblModule.provideCblLoyaltyImageFetcher. get() and the static helper share that single call. Two
 * create overloads accept either a Dagger or a javax.inject Context provider, and the javax.inject
 * one is adapted before it is stored.
 */
package com.zalrelio.crm.infrastructure.di;

import android.content.Context;

import com.zalrelio.crm.ui.loyaltyad.teaser.CblLoyaltyImageFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CblModule_ProvideCblLoyaltyImageFetcherFactory implements Factory<CblLoyaltyImageFetcher> {
  private final CblModule module;

  private final Provider<Context> contextProvider;

  public CblModule_ProvideCblLoyaltyImageFetcherFactory(CblModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CblLoyaltyImageFetcher get() {
    // The Context is resolved when get() runs, not when the factory is built, so each call can
    // receive whatever the provider returns at that moment.
    return provideCblLoyaltyImageFetcher(module, contextProvider.get());
  }

  public static CblModule_ProvideCblLoyaltyImageFetcherFactory create(CblModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new CblModule_ProvideCblLoyaltyImageFetcherFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static CblModule_ProvideCblLoyaltyImageFetcherFactory create(CblModule module,
      Provider<Context> contextProvider) {
    return new CblModule_ProvideCblLoyaltyImageFetcherFactory(module, contextProvider);
  }

  public static CblLoyaltyImageFetcher provideCblLoyaltyImageFetcher(CblModule instance,
      Context context) {
    // A null result from the module raises an exception here and never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCblLoyaltyImageFetcher(context));
  }
}
