/*
 * Supplies SpecialOfferBadgeMapper instances to Dagger from a Context provider and a UiFacade
 * provider. get() reads the Context first and then the UiFacade, matching the constructor's
 * parameter order, and builds a new mapper from both.
 */
package com.zalrelio.ui.offerbase.valuemappers.common;

import android.content.Context;

import com.zalrelio.ui.facade.UiFacade;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SpecialOfferBadgeMapper_Factory implements Factory<SpecialOfferBadgeMapper> {
  private final Provider contextProvider;

  private final Provider uiFacadeProvider;

  /**
   * The arguments are a Context provider and then a UiFacade provider. Both have the raw Provider
   * type, so swapping them still compiles and fails only at the casts in get().
   */
  public SpecialOfferBadgeMapper_Factory(Provider contextProvider, Provider uiFacadeProvider) {
    this.contextProvider = contextProvider;
    this.uiFacadeProvider = uiFacadeProvider;
  }

  @Override
  public SpecialOfferBadgeMapper get() {
    return newInstance((Context) contextProvider.get(), (UiFacade) uiFacadeProvider.get());
  }

  public static SpecialOfferBadgeMapper_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UiFacade> uiFacadeProvider) {
    return new SpecialOfferBadgeMapper_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(uiFacadeProvider));
  }

  public static SpecialOfferBadgeMapper_Factory create(Provider contextProvider,
      Provider uiFacadeProvider) {
    return new SpecialOfferBadgeMapper_Factory(contextProvider, uiFacadeProvider);
  }

  public static SpecialOfferBadgeMapper newInstance(Context context, UiFacade uiFacade) {
    return new SpecialOfferBadgeMapper(context, uiFacade);
  }
}
