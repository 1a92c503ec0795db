/*
 * Supplies the WishlistViewModel key string as a Dagger Factory, through one shared factory
 * instance.
 */
package com.zalrelio.marketplace.wishlist.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WishlistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WishlistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised only on first access, so the shared instance is created
    // lazily.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null; here the module returns a
    // constant.
    return Preconditions.checkNotNullFromProvides(WishlistViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WishlistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WishlistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
