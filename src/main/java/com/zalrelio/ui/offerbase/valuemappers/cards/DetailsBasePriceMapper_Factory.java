/*
 * Builds DetailsBasePriceMapper objects for Dagger from a single Context provider. Each get() call
 * reads a Context from the provider and passes it to newInstance. newInstance calls the
 * constructor directly and caches nothing, so every get() returns a new mapper.
 */
package com.zalrelio.ui.offerbase.valuemappers.cards;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DetailsBasePriceMapper_Factory implements Factory<DetailsBasePriceMapper> {
  private final Provider contextProvider;

  public DetailsBasePriceMapper_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DetailsBasePriceMapper get() {
    // The field is a raw Provider, so the type is checked only by this cast to Context, and a
    // provider bound to another type throws ClassCastException here.
    return newInstance((Context) contextProvider.get());
  }

  public static DetailsBasePriceMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new DetailsBasePriceMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static DetailsBasePriceMapper_Factory create(Provider contextProvider) {
    return new DetailsBasePriceMapper_Factory(contextProvider);
  }

  public static DetailsBasePriceMapper newInstance(Context context) {
    return new DetailsBasePriceMapper(context);
  }
}
