/*
 * Supplies MSSBasketAdapter instances from MSSModule.provideMSSBasketAdapter, which takes no
 * arguments. The factory stores only the module.
 */
package com.zalrelio.mss.di;

import com.zalrelio.mss.ui.basket.MSSBasketAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MSSModule_ProvideMSSBasketAdapterFactory implements Factory<MSSBasketAdapter> {
  private final MSSModule module;

  public MSSModule_ProvideMSSBasketAdapterFactory(MSSModule module) {
    this.module = module;
  }

  @Override
  public MSSBasketAdapter get() {
    // Nothing is cached: every get() calls the module method again, so any reuse is up to that
    // method.
    return provideMSSBasketAdapter(module);
  }

  public static MSSModule_ProvideMSSBasketAdapterFactory create(MSSModule module) {
    return new MSSModule_ProvideMSSBasketAdapterFactory(module);
  }

  public static MSSBasketAdapter provideMSSBasketAdapter(MSSModule instance) {
    // The module method must return a non-null adapter, since the result passes through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideMSSBasketAdapter());
  }
}
