/*
 * Supplies a PerformanceMapper for Dagger by calling providePerformanceMapper on the held
 * PerformanceModule each time get is called. The static providePerformanceMapper does the same for
 * any module passed in.
 */
package com.zalrelio.marketplace.performance.domain;

import com.zalrelio.marketplace.performance.data.PerformanceMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerformanceModule_ProvidePerformanceMapperFactory implements Factory<PerformanceMapper> {
  private final PerformanceModule module;

  public PerformanceModule_ProvidePerformanceMapperFactory(PerformanceModule module) {
    this.module = module;
  }

  @Override
  public PerformanceMapper get() {
    return providePerformanceMapper(module);
  }

  public static PerformanceModule_ProvidePerformanceMapperFactory create(PerformanceModule module) {
    return new PerformanceModule_ProvidePerformanceMapperFactory(module);
  }

  /**
   * Throws a NullPointerException if the module method returns null, instead of passing null on to
   * the injection site.
   */
  public static PerformanceMapper providePerformanceMapper(PerformanceModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePerformanceMapper());
  }
}
