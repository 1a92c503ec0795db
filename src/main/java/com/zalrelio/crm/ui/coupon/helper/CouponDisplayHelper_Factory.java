/*
 * Supplies CouponDisplayHelper instances by pulling a CouponPriceFormatter and a CouponsKeeper
 * from their providers and passing both to the constructor. get() asks both providers again on
 * every call, so each call builds a new helper. The two create overloads accept either Dagger or
 * javax.inject providers, and the javax.inject ones are adapted with Providers.asDaggerProvider.
 */
package com.zalrelio.crm.ui.coupon.helper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CouponDisplayHelper_Factory implements Factory<CouponDisplayHelper> {
  private final Provider<CouponPriceFormatter> couponPriceFormatterProvider;

  private final Provider<CouponsKeeper> couponsKeeperProvider;

  public CouponDisplayHelper_Factory(Provider<CouponPriceFormatter> couponPriceFormatterProvider,
      Provider<CouponsKeeper> couponsKeeperProvider) {
    this.couponPriceFormatterProvider = couponPriceFormatterProvider;
    this.couponsKeeperProvider = couponsKeeperProvider;
  }

  @Override
  public CouponDisplayHelper get() {
    // The formatter is requested before the keeper, matching the constructor's argument order.
    return newInstance(couponPriceFormatterProvider.get(), couponsKeeperProvider.get());
  }

  public static CouponDisplayHelper_Factory create(
      javax.inject.Provider<CouponPriceFormatter> couponPriceFormatterProvider,
      javax.inject.Provider<CouponsKeeper> couponsKeeperProvider) {
    return new CouponDisplayHelper_Factory(Providers.asDaggerProvider(couponPriceFormatterProvider),
        Providers.asDaggerProvider(couponsKeeperProvider));
  }

  public static CouponDisplayHelper_Factory create(
      Provider<CouponPriceFormatter> couponPriceFormatterProvider,
      Provider<CouponsKeeper> couponsKeeperProvider) {
    return new CouponDisplayHelper_Factory(couponPriceFormatterProvider, couponsKeeperProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; it bypasses the providers.
   */
  public static CouponDisplayHelper newInstance(CouponPriceFormatter couponPriceFormatter,
      CouponsKeeper couponsKeeper) {
    return new CouponDisplayHelper(couponPriceFormatter, couponsKeeper);
  }
}
