/*
 * Supplies an EMobilityTenderProvider by calling the held EMobilityModule's provideTender on each
 * get. It needs no other dependency, so only the module is stored.
 */
package com.zalrelio.echarge.di;

import com.zalrelio.echarge.provider.EMobilityTenderProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EMobilityModule_ProvideTenderFactory implements Factory<EMobilityTenderProvider> {
  private final EMobilityModule module;

  public EMobilityModule_ProvideTenderFactory(EMobilityModule module) {
    this.module = module;
  }

  @Override
  public EMobilityTenderProvider get() {
    return provideTender(module);
  }

  public static EMobilityModule_ProvideTenderFactory create(EMobilityModule module) {
    return new EMobilityModule_ProvideTenderFactory(module);
  }

  /**
   * Fails with NullPointerException when the module returns null, so a null tender provider never
   * reaches the graph.
   */
  public static EMobilityTenderProvider provideTender(EMobilityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTender());
  }
}
