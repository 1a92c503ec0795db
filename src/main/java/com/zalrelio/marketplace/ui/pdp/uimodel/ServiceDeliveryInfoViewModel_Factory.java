/*
 * Builds ServiceDeliveryInfoViewModel for Dagger from one ServiceDeliveryStateMapper provider,
 * which is stored unresolved at construction. Each get() reads the provider and passes the mapper
 * to newInstance, so every call returns a new view model. Whether the mapper is shared depends on
 * its own binding.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceDeliveryInfoViewModel_Factory implements Factory<ServiceDeliveryInfoViewModel> {
  private final Provider<ServiceDeliveryStateMapper> serviceDeliveryStateMapperProvider;

  public ServiceDeliveryInfoViewModel_Factory(
      Provider<ServiceDeliveryStateMapper> serviceDeliveryStateMapperProvider) {
    this.serviceDeliveryStateMapperProvider = serviceDeliveryStateMapperProvider;
  }

  @Override
  public ServiceDeliveryInfoViewModel get() {
    return newInstance(serviceDeliveryStateMapperProvider.get());
  }

  public static ServiceDeliveryInfoViewModel_Factory create(
      Provider<ServiceDeliveryStateMapper> serviceDeliveryStateMapperProvider) {
    return new ServiceDeliveryInfoViewModel_Factory(serviceDeliveryStateMapperProvider);
  }

  /**
   * Usable with an already-built mapper; get() goes through here too.
   */
  public static ServiceDeliveryInfoViewModel newInstance(
      ServiceDeliveryStateMapper serviceDeliveryStateMapper) {
    return new ServiceDeliveryInfoViewModel(serviceDeliveryStateMapper);
  }
}
