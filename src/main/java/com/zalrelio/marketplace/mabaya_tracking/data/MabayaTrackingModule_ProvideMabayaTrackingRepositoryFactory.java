/*
 * Supplies a MabayaTrackingRepository by calling the module's provideMabayaTrackingRepository
 * method. The factory keeps no cached instance, so every get() call asks the module again and
 * hands back whatever the module returns.
 */
package com.zalrelio.marketplace.mabaya_tracking.data;

import com.zalrelio.marketplace.mabaya_tracking.domain.MabayaTrackingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MabayaTrackingModule_ProvideMabayaTrackingRepositoryFactory implements Factory<MabayaTrackingRepository> {
  /**
   * The module is fixed at construction and shared by every later get() call.
   */
  private final MabayaTrackingModule module;

  public MabayaTrackingModule_ProvideMabayaTrackingRepositoryFactory(MabayaTrackingModule module) {
    this.module = module;
  }

  @Override
  public MabayaTrackingRepository get() {
    return provideMabayaTrackingRepository(module);
  }

  public static MabayaTrackingModule_ProvideMabayaTrackingRepositoryFactory create(
      MabayaTrackingModule module) {
    return new MabayaTrackingModule_ProvideMabayaTrackingRepositoryFactory(module);
  }

  public static MabayaTrackingRepository provideMabayaTrackingRepository(
      MabayaTrackingModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideMabayaTrackingRepository());
  }
}
