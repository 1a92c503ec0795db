/*
 * Supplies the BuyAgainViewModel key string from KeyModule.provide() through Dagger's Factory
 * interface, using one shared stateless instance.
 */
package com.zalrelio.marketplace.buy_again.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyAgainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BuyAgainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BuyAgainViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which the JVM does on the first create()
     * call, so only one instance exists and no locking is needed.
     */
    private static final BuyAgainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyAgainViewModel_HiltModules_KeyModule_ProvideFactory();

    static BuyAgainViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
