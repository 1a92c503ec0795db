/*
 * Supplies a ReturnPeriodMapper by calling ReturnPeriodModule.provideReturnPeriodMapper with no
 * other inputs. Both get() and the static provideReturnPeriodMapper go through that one path, and
 * a null result from the module throws instead of being returned.
 */
package com.zalrelio.marketplace.common.return_info.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReturnPeriodModule_ProvideReturnPeriodMapperFactory implements Factory<ReturnPeriodMapper> {
  private final ReturnPeriodModule module;

  public ReturnPeriodModule_ProvideReturnPeriodMapperFactory(ReturnPeriodModule module) {
    this.module = module;
  }

  @Override
  public ReturnPeriodMapper get() {
    return provideReturnPeriodMapper(module);
  }

  public static ReturnPeriodModule_ProvideReturnPeriodMapperFactory create(
      ReturnPeriodModule module) {
    return new ReturnPeriodModule_ProvideReturnPeriodMapperFactory(module);
  }

  /**
   * Static entry point, so callers holding a module instance can obtain the mapper without
   * building a factory.
   */
  public static ReturnPeriodMapper provideReturnPeriodMapper(ReturnPeriodModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReturnPeriodMapper());
  }
}
