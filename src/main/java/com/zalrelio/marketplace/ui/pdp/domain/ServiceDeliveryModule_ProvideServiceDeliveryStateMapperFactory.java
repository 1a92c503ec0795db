/*
 * Yields a ServiceDeliveryStateMapper straight from the module, with no dependencies to resolve
 * first.
 */
package com.zalrelio.marketplace.ui.pdp.domain;

import com.zalrelio.marketplace.ui.pdp.uimodel.ServiceDeliveryStateMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceDeliveryModule_ProvideServiceDeliveryStateMapperFactory implements Factory<ServiceDeliveryStateMapper> {
  private final ServiceDeliveryModule module;

  public ServiceDeliveryModule_ProvideServiceDeliveryStateMapperFactory(ServiceDeliveryModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static helper on every call, so whether the same mapper comes back each time
   * depends only on the module method.
   */
  @Override
  public ServiceDeliveryStateMapper get() {
    return provideServiceDeliveryStateMapper(module);
  }

  public static ServiceDeliveryModule_ProvideServiceDeliveryStateMapperFactory create(
      ServiceDeliveryModule module) {
    return new ServiceDeliveryModule_ProvideServiceDeliveryStateMapperFactory(module);
  }

  /**
   * A null from the module ends in a NullPointerException.
   */
  public static ServiceDeliveryStateMapper provideServiceDeliveryStateMapper(
      ServiceDeliveryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceDeliveryStateMapper());
  }
}
