/*
 * Builds a BuyBoxSellerMapper for Dagger. On each get() it resolves Resources from its Provider
 * and hands them to PdpDomainModule.provideBuyBoxSellerMapper through the static helper, which can
 * also be called directly with a concrete Resources.
 */
package com.zalrelio.marketplace.ui.pdp.usecase;

import android.content.res.Resources;

import com.zalrelio.marketplace.model.product.BuyBoxSellerMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpDomainModule_ProvideBuyBoxSellerMapperFactory implements Factory<BuyBoxSellerMapper> {
  private final PdpDomainModule module;

  private final Provider<Resources> resourcesProvider;

  public PdpDomainModule_ProvideBuyBoxSellerMapperFactory(PdpDomainModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public BuyBoxSellerMapper get() {
    return provideBuyBoxSellerMapper(module, resourcesProvider.get());
  }

  public static PdpDomainModule_ProvideBuyBoxSellerMapperFactory create(PdpDomainModule module,
      Provider<Resources> resourcesProvider) {
    return new PdpDomainModule_ProvideBuyBoxSellerMapperFactory(module, resourcesProvider);
  }

  public static BuyBoxSellerMapper provideBuyBoxSellerMapper(PdpDomainModule module,
      Resources resources) {
    // A null result from the module is rejected with a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideBuyBoxSellerMapper(resources));
  }
}
