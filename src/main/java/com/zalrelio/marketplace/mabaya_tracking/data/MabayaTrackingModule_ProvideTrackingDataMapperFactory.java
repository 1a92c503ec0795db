/*
 * Supplies a TrackingDataMapper by calling the module's provideTrackingDataMapper method, with no
 * dependencies and no caching. Each get() call reaches the module again.
 */
package com.zalrelio.marketplace.mabaya_tracking.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MabayaTrackingModule_ProvideTrackingDataMapperFactory implements Factory<TrackingDataMapper> {
  private final MabayaTrackingModule module;

  public MabayaTrackingModule_ProvideTrackingDataMapperFactory(MabayaTrackingModule module) {
    this.module = module;
  }

  @Override
  public TrackingDataMapper get() {
    // The instance path goes through the static method, so both paths share the same null check.
    return provideTrackingDataMapper(module);
  }

  public static MabayaTrackingModule_ProvideTrackingDataMapperFactory create(
      MabayaTrackingModule module) {
    return new MabayaTrackingModule_ProvideTrackingDataMapperFactory(module);
  }

  public static TrackingDataMapper provideTrackingDataMapper(MabayaTrackingModule instance) {
    // A null from the module raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingDataMapper());
  }
}
