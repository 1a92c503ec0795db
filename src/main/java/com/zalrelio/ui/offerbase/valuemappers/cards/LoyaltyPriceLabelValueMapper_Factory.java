/*
 * Builds LoyaltyPriceLabelValueMapper objects with the same wiring as the label mapper factory. An
 * XtraFeaturesManager provider and a Context provider are stored once at construction. Each get()
 * then asks each provider for a value and builds a new mapper from the pair. Callers that already
 * hold both values can skip the providers and call newInstance directly.
 */
package com.zalrelio.ui.offerbase.valuemappers.cards;

import android.content.Context;

import com.zalrelio.core.common.api.XtraFeaturesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoyaltyPriceLabelValueMapper_Factory implements Factory<LoyaltyPriceLabelValueMapper> {
  private final Provider xtraFeaturesManagerProvider;

  private final Provider contextProvider;

  public LoyaltyPriceLabelValueMapper_Factory(Provider xtraFeaturesManagerProvider,
      Provider contextProvider) {
    this.xtraFeaturesManagerProvider = xtraFeaturesManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoyaltyPriceLabelValueMapper get() {
    return newInstance((XtraFeaturesManager) xtraFeaturesManagerProvider.get(), (Context) contextProvider.get());
  }

  public static LoyaltyPriceLabelValueMapper_Factory create(
      javax.inject.Provider<XtraFeaturesManager> xtraFeaturesManagerProvider, javax.inject.Provider<Context> contextProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the constructor
    // only ever receives Dagger's Provider type, the same type the other create overload passes
    // through unchanged.
    return new LoyaltyPriceLabelValueMapper_Factory(Providers.asDaggerProvider(xtraFeaturesManagerProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static LoyaltyPriceLabelValueMapper_Factory create(Provider xtraFeaturesManagerProvider,
      Provider contextProvider) {
    return new LoyaltyPriceLabelValueMapper_Factory(xtraFeaturesManagerProvider, contextProvider);
  }

  public static LoyaltyPriceLabelValueMapper newInstance(XtraFeaturesManager xtraFeaturesManager,
      Context context) {
    return new LoyaltyPriceLabelValueMapper(xtraFeaturesManager, context);
  }
}
