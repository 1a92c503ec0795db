/*
 * Lets Dagger obtain an AddressMapper from CheckoutDataModule. The factory keeps the module and a
 * Resources provider. Each get() fetches Resources and then calls the module's
 * provideAddressMapper through the static helper.
 */
package com.zalrelio.marketplace.checkout.data;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutDataModule_ProvideAddressMapperFactory implements Factory<AddressMapper> {
  private final CheckoutDataModule module;

  private final Provider<Resources> resourcesProvider;

  public CheckoutDataModule_ProvideAddressMapperFactory(CheckoutDataModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AddressMapper get() {
    return provideAddressMapper(module, resourcesProvider.get());
  }

  public static CheckoutDataModule_ProvideAddressMapperFactory create(CheckoutDataModule module,
      Provider<Resources> resourcesProvider) {
    return new CheckoutDataModule_ProvideAddressMapperFactory(module, resourcesProvider);
  }

  public static AddressMapper provideAddressMapper(CheckoutDataModule instance,
      Resources resources) {
    // checkNotNullFromProvides throws if the module method returns null, so a null mapper fails
    // here instead of later where the mapper is used.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressMapper(resources));
  }
}
