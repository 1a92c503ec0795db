/*
 * Builds DeliveryResponseMapper objects for injection by passing Resources to
 * ProductModule.provideDeliveryResponseMapper. get() resolves Resources through the held provider
 * and delegates to the static provideDeliveryResponseMapper, which also serves callers that
 * already hold a Resources instance.
 */
package com.zalrelio.marketplace.common.product;

import android.content.res.Resources;

import com.zalrelio.marketplace.model.product.DeliveryResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductModule_ProvideDeliveryResponseMapperFactory implements Factory<DeliveryResponseMapper> {
  private final ProductModule module;

  private final Provider<Resources> resourcesProvider;

  public ProductModule_ProvideDeliveryResponseMapperFactory(ProductModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DeliveryResponseMapper get() {
    // No caching happens here: each get() fetches Resources and calls the module method again.
    return provideDeliveryResponseMapper(module, resourcesProvider.get());
  }

  public static ProductModule_ProvideDeliveryResponseMapperFactory create(ProductModule module,
      Provider<Resources> resourcesProvider) {
    return new ProductModule_ProvideDeliveryResponseMapperFactory(module, resourcesProvider);
  }

  public static DeliveryResponseMapper provideDeliveryResponseMapper(ProductModule instance,
      Resources resources) {
    // checkNotNullFromProvides turns a null mapper from the module into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.provideDeliveryResponseMapper(resources));
  }
}
