/*
 * Yields a CustomerReviewMapper for Dagger by resolving Resources on each get() and passing them
 * to PdpDomainModule.provideCustomerReviewMapper through the static helper, which also accepts
 * Resources directly.
 */
package com.zalrelio.marketplace.ui.pdp.usecase;

import android.content.res.Resources;

import com.zalrelio.marketplace.model.product.CustomerReviewMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpDomainModule_ProvideCustomerReviewMapperFactory implements Factory<CustomerReviewMapper> {
  private final PdpDomainModule module;

  private final Provider<Resources> resourcesProvider;

  public PdpDomainModule_ProvideCustomerReviewMapperFactory(PdpDomainModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CustomerReviewMapper get() {
    return provideCustomerReviewMapper(module, resourcesProvider.get());
  }

  public static PdpDomainModule_ProvideCustomerReviewMapperFactory create(PdpDomainModule module,
      Provider<Resources> resourcesProvider) {
    return new PdpDomainModule_ProvideCustomerReviewMapperFactory(module, resourcesProvider);
  }

  public static CustomerReviewMapper provideCustomerReviewMapper(PdpDomainModule module,
      Resources resources) {
    // checkNotNullFromProvides makes a null return from the module fail fast with a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideCustomerReviewMapper(resources));
  }
}
