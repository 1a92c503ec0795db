/*
 * Supplies MSSAvailablePackagingManager instances from
 * MSSModule.provideMSSAvailablePackagingManager, which takes no dependencies. The factory keeps
 * only the module reference.
 */
package com.zalrelio.mss.di;

import com.zalrelio.mss.ui.scanning.selectpackaging.MSSAvailablePackagingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MSSModule_ProvideMSSAvailablePackagingManagerFactory implements Factory<MSSAvailablePackagingManager> {
  private final MSSModule module;

  public MSSModule_ProvideMSSAvailablePackagingManagerFactory(MSSModule module) {
    this.module = module;
  }

  @Override
  public MSSAvailablePackagingManager get() {
    // Each call goes back to the module method. This factory keeps no instance, so any reuse is up
    // to the module method.
    return provideMSSAvailablePackagingManager(module);
  }

  public static MSSModule_ProvideMSSAvailablePackagingManagerFactory create(MSSModule module) {
    return new MSSModule_ProvideMSSAvailablePackagingManagerFactory(module);
  }

  public static MSSAvailablePackagingManager provideMSSAvailablePackagingManager(
      MSSModule instance) {
    // The module result passes through Preconditions.checkNotNullFromProvides, which means a null return is not allowed.
    return Preconditions.checkNotNullFromProvides(instance.provideMSSAvailablePackagingManager());
  }
}
