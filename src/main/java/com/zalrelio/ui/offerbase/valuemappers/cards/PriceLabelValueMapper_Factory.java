/*
 * Creates PriceLabelValueMapper objects for Dagger from a single Context provider. get() reads a
 * Context on every call and delegates to newInstance, which builds the mapper without caching, so
 * repeated calls give separate objects.
 */
package com.zalrelio.ui.offerbase.valuemappers.cards;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PriceLabelValueMapper_Factory implements Factory<PriceLabelValueMapper> {
  private final Provider contextProvider;

  public PriceLabelValueMapper_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PriceLabelValueMapper get() {
    return newInstance((Context) contextProvider.get());
  }

  public static PriceLabelValueMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new PriceLabelValueMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Takes a provider that already has Dagger's type and stores it without wrapping.
   */
  public static PriceLabelValueMapper_Factory create(Provider contextProvider) {
    return new PriceLabelValueMapper_Factory(contextProvider);
  }

  public static PriceLabelValueMapper newInstance(Context context) {
    return new PriceLabelValueMapper(context);
  }
}
