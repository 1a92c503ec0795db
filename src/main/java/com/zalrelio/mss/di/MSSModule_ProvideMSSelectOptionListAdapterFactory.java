/*
 * Hands out an MSSelectOptionListAdapter built by MSSModule's provideMSSelectOptionListAdapter,
 * which needs no dependencies, so only the module is stored.
 */
package com.zalrelio.mss.di;

import com.zalrelio.mss.ui.scanning.selectpackaging.MSSelectOptionListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MSSModule_ProvideMSSelectOptionListAdapterFactory implements Factory<MSSelectOptionListAdapter> {
  private final MSSModule module;

  public MSSModule_ProvideMSSelectOptionListAdapterFactory(MSSModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request and keeps no adapter, so any sharing of one adapter instance
   * has to come from outside this class.
   */
  @Override
  public MSSelectOptionListAdapter get() {
    return provideMSSelectOptionListAdapter(module);
  }

  public static MSSModule_ProvideMSSelectOptionListAdapterFactory create(MSSModule module) {
    return new MSSModule_ProvideMSSelectOptionListAdapterFactory(module);
  }

  public static MSSelectOptionListAdapter provideMSSelectOptionListAdapter(MSSModule instance) {
    // The module result is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMSSelectOptionListAdapter());
  }
}
