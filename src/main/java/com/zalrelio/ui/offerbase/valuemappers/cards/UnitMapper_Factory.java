/*
 * Produces UnitMapper objects for Dagger. The factory keeps one Context provider, and each get()
 * reads a Context from it and builds a new UnitMapper through newInstance.
 */
package com.zalrelio.ui.offerbase.valuemappers.cards;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UnitMapper_Factory implements Factory<UnitMapper> {
  private final Provider contextProvider;

  public UnitMapper_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UnitMapper get() {
    return newInstance((Context) contextProvider.get());
  }

  /**
   * Wraps the javax.inject provider so that it matches the Dagger Provider type the constructor
   * takes.
   */
  public static UnitMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new UnitMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static UnitMapper_Factory create(Provider contextProvider) {
    return new UnitMapper_Factory(contextProvider);
  }

  public static UnitMapper newInstance(Context context) {
    return new UnitMapper(context);
  }
}
