/*
 * Supplies a PurchaseSummaryMapper that CheckoutDataModule builds from Resources, an AddressMapper
 * and a CheckoutItemMapper. Each get() resolves the three providers and calls the static
 * providePurchaseSummaryMapper. That method delegates to the module and throws if the result is
 * null.
 */
package com.zalrelio.marketplace.checkout.data;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutDataModule_ProvidePurchaseSummaryMapperFactory implements Factory<PurchaseSummaryMapper> {
  private final CheckoutDataModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AddressMapper> addressMapperProvider;

  private final Provider<CheckoutItemMapper> checkoutItemMapperProvider;

  public CheckoutDataModule_ProvidePurchaseSummaryMapperFactory(CheckoutDataModule module,
      Provider<Resources> resourcesProvider, Provider<AddressMapper> addressMapperProvider,
      Provider<CheckoutItemMapper> checkoutItemMapperProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.addressMapperProvider = addressMapperProvider;
    this.checkoutItemMapperProvider = checkoutItemMapperProvider;
  }

  @Override
  public PurchaseSummaryMapper get() {
    // All three providers are asked on each call, in the order of the module method's parameters:
    // resources, address mapper, then checkout item mapper. A provider that throws stops the call
    // before the module is reached.
    return providePurchaseSummaryMapper(module, resourcesProvider.get(), addressMapperProvider.get(), checkoutItemMapperProvider.get());
  }

  public static CheckoutDataModule_ProvidePurchaseSummaryMapperFactory create(
      CheckoutDataModule module, Provider<Resources> resourcesProvider,
      Provider<AddressMapper> addressMapperProvider,
      Provider<CheckoutItemMapper> checkoutItemMapperProvider) {
    return new CheckoutDataModule_ProvidePurchaseSummaryMapperFactory(module, resourcesProvider, addressMapperProvider, checkoutItemMapperProvider);
  }

  public static PurchaseSummaryMapper providePurchaseSummaryMapper(CheckoutDataModule instance,
      Resources resources, AddressMapper addressMapper,
      CheckoutItemMapper checkoutItemMapper) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseSummaryMapper(resources, addressMapper, checkoutItemMapper));
  }
}
