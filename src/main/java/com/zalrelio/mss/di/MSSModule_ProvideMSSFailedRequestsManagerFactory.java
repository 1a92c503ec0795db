/*
 * Creates an MSSFailedRequestsManager by calling MSSModule's provideMSSFailedRequestsManager,
 * which takes no arguments, so the factory holds only the module.
 */
package com.zalrelio.mss.di;

import com.zalrelio.mss.networking.MSSFailedRequestsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MSSModule_ProvideMSSFailedRequestsManagerFactory implements Factory<MSSFailedRequestsManager> {
  private final MSSModule module;

  public MSSModule_ProvideMSSFailedRequestsManagerFactory(MSSModule module) {
    this.module = module;
  }

  /**
   * Runs the module method again on each call, because this class keeps no instance between calls.
   */
  @Override
  public MSSFailedRequestsManager get() {
    return provideMSSFailedRequestsManager(module);
  }

  public static MSSModule_ProvideMSSFailedRequestsManagerFactory create(MSSModule module) {
    return new MSSModule_ProvideMSSFailedRequestsManagerFactory(module);
  }

  /**
   * A null result makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static MSSFailedRequestsManager provideMSSFailedRequestsManager(MSSModule instance) {
    // The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMSSFailedRequestsManager());
  }
}
