/*
 * Supplies a SellerMapper to the injection graph by passing a ReturnPeriodMapper to
 * SellerModule.provideSellerMapper. The factory keeps the module and one provider. get() resolves
 * the provider and hands both to the static provideSellerMapper, which also serves callers that
 * already hold a ReturnPeriodMapper.
 */
package com.zalrelio.marketplace.seller;

import com.zalrelio.marketplace.common.return_info.data.ReturnPeriodMapper;
import com.zalrelio.marketplace.seller.data.SellerMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory of SellerModule.provideSellerMapper: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class SellerModule_ProvideSellerMapperFactory implements Factory<SellerMapper> {
  private final SellerModule module;

  /**
   * Resolved on every get(); whether the same ReturnPeriodMapper comes back each time depends on
   * that provider's own binding.
   */
  private final Provider<ReturnPeriodMapper> returnInfoMapperProvider;

  public SellerModule_ProvideSellerMapperFactory(SellerModule module, Provider<ReturnPeriodMapper> returnInfoMapperProvider) {
    this.module = module;
    this.returnInfoMapperProvider = returnInfoMapperProvider;
  }

  @Override
  public SellerMapper get() {
    return provideSellerMapper(module, returnInfoMapperProvider.get());
  }

  /**
   * Overload for javax.inject providers. Wrapping the provider with Providers.asDaggerProvider
   * lets the constructor accept a single provider type.
   */
  public static SellerModule_ProvideSellerMapperFactory create(SellerModule module, javax.inject.Provider<ReturnPeriodMapper> returnInfoMapperProvider) {
    return new SellerModule_ProvideSellerMapperFactory(module, Providers.asDaggerProvider(returnInfoMapperProvider));
  }

  public static SellerModule_ProvideSellerMapperFactory create(SellerModule module, Provider<ReturnPeriodMapper> returnInfoMapperProvider) {
    return new SellerModule_ProvideSellerMapperFactory(module, returnInfoMapperProvider);
  }

  public static SellerMapper provideSellerMapper(SellerModule instance, ReturnPeriodMapper returnInfoMapper) {
    // A null from the module ends in an exception here rather than in an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideSellerMapper(returnInfoMapper));
  }
}
