/*
 * Adapts CouponPriceFormatterModule's provider method to Dagger's Factory interface. get() fetches
 * a Context from its provider and passes it, together with the stored module instance, to
 * provideCouponPriceFormatter. That static method calls the module and rejects a null result
 * through Preconditions.checkNotNullFromProvides, which throws NullPointerException. The module is
 * held for the factory's lifetime, while the Context is fetched again on each get().
 */
package com.zalrelio.crm.ui.coupon.loyalty;

import android.content.Context;

import com.zalrelio.crm.ui.coupon.helper.CouponPriceFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CouponPriceFormatterModule_ProvideCouponPriceFormatterFactory implements Factory<CouponPriceFormatter> {
  private final CouponPriceFormatterModule module;

  private final Provider<Context> contextProvider;

  public CouponPriceFormatterModule_ProvideCouponPriceFormatterFactory(
      CouponPriceFormatterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponPriceFormatter get() {
    return provideCouponPriceFormatter(module, contextProvider.get());
  }

  /**
   * Overload for javax.inject providers. It wraps the context provider so both overloads store the
   * same provider type.
   */
  public static CouponPriceFormatterModule_ProvideCouponPriceFormatterFactory create(
      CouponPriceFormatterModule module, javax.inject.Provider<Context> contextProvider) {
    return new CouponPriceFormatterModule_ProvideCouponPriceFormatterFactory(module,
        Providers.asDaggerProvider(contextProvider));
  }

  public static CouponPriceFormatterModule_ProvideCouponPriceFormatterFactory create(
      CouponPriceFormatterModule module, Provider<Context> contextProvider) {
    return new CouponPriceFormatterModule_ProvideCouponPriceFormatterFactory(module, contextProvider);
  }

  /**
   * Static path for callers that already hold the module and a Context; the module's result is
   * still null-checked.
   */
  public static CouponPriceFormatter provideCouponPriceFormatter(CouponPriceFormatterModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCouponPriceFormatter(context));
  }
}
