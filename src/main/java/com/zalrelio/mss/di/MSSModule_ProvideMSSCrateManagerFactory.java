/*
 * Supplies MSSCrateManager instances from MSSModule.provideMSSCrateManager, which takes no
 * dependencies. Only the module is stored.
 */
package com.zalrelio.mss.di;

import com.zalrelio.mss.ui.scanning.crates.MSSCrateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MSSModule_ProvideMSSCrateManagerFactory implements Factory<MSSCrateManager> {
  private final MSSModule module;

  public MSSModule_ProvideMSSCrateManagerFactory(MSSModule module) {
    this.module = module;
  }

  @Override
  public MSSCrateManager get() {
    // Nothing is cached, so each call returns whatever the module method returns on that call.
    return provideMSSCrateManager(module);
  }

  public static MSSModule_ProvideMSSCrateManagerFactory create(MSSModule module) {
    return new MSSModule_ProvideMSSCrateManagerFactory(module);
  }

  public static MSSCrateManager provideMSSCrateManager(MSSModule instance) {
    // The module result passes through Preconditions.checkNotNullFromProvides, so the module method must not return null.
    return Preconditions.checkNotNullFromProvides(instance.provideMSSCrateManager());
  }
}
