/*
 * Makes ServiceCounterMapper objects for Dagger from a single Context provider. Each get() reads a
 * Context and passes it to newInstance, so every call returns a separate mapper built on the
 * Context the provider yields at that moment.
 */
package com.zalrelio.ui.offerbase.valuemappers.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ServiceCounterMapper_Factory implements Factory<ServiceCounterMapper> {
  private final Provider contextProvider;

  public ServiceCounterMapper_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceCounterMapper get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ServiceCounterMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new ServiceCounterMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Used when the caller already has Dagger's own Provider type, so no adapting is needed.
   */
  public static ServiceCounterMapper_Factory create(Provider contextProvider) {
    return new ServiceCounterMapper_Factory(contextProvider);
  }

  public static ServiceCounterMapper newInstance(Context context) {
    return new ServiceCounterMapper(context);
  }
}
