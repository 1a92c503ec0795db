/*
 * Supplies ValidityMapper instances to Dagger from a stored Context provider. get() fetches the
 * Context each time and builds a new mapper through newInstance. Callers that already hold a
 * Context can also call newInstance directly.
 */
package com.zalrelio.ui.offerbase.valuemappers.cards;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ValidityMapper_Factory implements Factory<ValidityMapper> {
  private final Provider contextProvider;

  public ValidityMapper_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ValidityMapper get() {
    // The raw provider's value is cast to Context here, so a binding of the wrong type fails on
    // this line.
    return newInstance((Context) contextProvider.get());
  }

  public static ValidityMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new ValidityMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static ValidityMapper_Factory create(Provider contextProvider) {
    return new ValidityMapper_Factory(contextProvider);
  }

  public static ValidityMapper newInstance(Context context) {
    return new ValidityMapper(context);
  }
}
