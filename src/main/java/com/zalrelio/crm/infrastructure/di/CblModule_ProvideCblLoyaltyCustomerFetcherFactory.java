/*
 * Builds a CblLoyaltyCustomerFetcher for the dependency graph by asking its provider for a Context
 * and passing that Context to CblModule.provideCblLoyaltyCustomerFetcher. The instance path,
 * get(), and the static helper both run that same module call. The two create overloads differ
 * only in the kind of Context provider they accept: a javax.inject provider is wrapped into the
 * Dagger Provider type first.
 */
package com.zalrelio.crm.infrastructure.di;

import android.content.Context;

import com.zalrelio.crm.ui.loyaltyad.teaser.CblLoyaltyCustomerFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CblModule_ProvideCblLoyaltyCustomerFetcherFactory implements Factory<CblLoyaltyCustomerFetcher> {
  private final CblModule module;

  private final Provider<Context> contextProvider;

  public CblModule_ProvideCblLoyaltyCustomerFetcherFactory(CblModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CblLoyaltyCustomerFetcher get() {
    // Each call asks the provider for a Context again and runs the module method again, because
    // this factory keeps no cached result.
    return provideCblLoyaltyCustomerFetcher(module, contextProvider.get());
  }

  public static CblModule_ProvideCblLoyaltyCustomerFetcherFactory create(CblModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new CblModule_ProvideCblLoyaltyCustomerFetcherFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static CblModule_ProvideCblLoyaltyCustomerFetcherFactory create(CblModule module,
      Provider<Context> contextProvider) {
    return new CblModule_ProvideCblLoyaltyCustomerFetcherFactory(module, contextProvider);
  }

  public static CblLoyaltyCustomerFetcher provideCblLoyaltyCustomerFetcher(CblModule instance,
      Context context) {
    // checkNotNullFromProvides throws rather than return null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideCblLoyaltyCustomerFetcher(context));
  }
}
