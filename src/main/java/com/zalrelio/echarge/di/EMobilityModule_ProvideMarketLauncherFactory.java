/*
 * Supplies an EMobilityMarketLauncherProvider to the dependency graph by delegating to the held
 * EMobilityModule. get calls the static provideMarketLauncher, which calls the module method and
 * rejects a null result.
 */
package com.zalrelio.echarge.di;

import com.zalrelio.echarge.provider.EMobilityMarketLauncherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EMobilityModule_ProvideMarketLauncherFactory implements Factory<EMobilityMarketLauncherProvider> {
  private final EMobilityModule module;

  public EMobilityModule_ProvideMarketLauncherFactory(EMobilityModule module) {
    this.module = module;
  }

  @Override
  public EMobilityMarketLauncherProvider get() {
    return provideMarketLauncher(module);
  }

  public static EMobilityModule_ProvideMarketLauncherFactory create(EMobilityModule module) {
    return new EMobilityModule_ProvideMarketLauncherFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null, so callers never receive null
   * from this binding.
   */
  public static EMobilityMarketLauncherProvider provideMarketLauncher(EMobilityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarketLauncher());
  }
}
