/*
 * Produces one new TitleValueMapper per get() call from a Context provider fixed at construction.
 * get() and any direct caller build the mapper through newInstance, and both create overloads lead
 * to the same constructor.
 */
package com.zalrelio.ui.offerbase.valuemappers.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TitleValueMapper_Factory implements Factory<TitleValueMapper> {
  private final Provider contextProvider;

  public TitleValueMapper_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TitleValueMapper get() {
    return newInstance((Context) contextProvider.get());
  }

  public static TitleValueMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new TitleValueMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static TitleValueMapper_Factory create(Provider contextProvider) {
    return new TitleValueMapper_Factory(contextProvider);
  }

  /**
   * Takes the Context directly and bypasses the provider.
   */
  public static TitleValueMapper newInstance(Context context) {
    return new TitleValueMapper(context);
  }
}
