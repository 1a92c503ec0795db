/*
 * Registers CartMainViewModel with Hilt in two maps, each keyed lazily by the view model's class.
 * BindsModule, in the view-model component, maps that class to the instance typed as ViewModel.
 * KeyModule, in the activity-retained component, adds a matching boolean entry to the key set.
 */
package com.zalrelio.marketplace.cart.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CartMainViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated, so only its nested
   * modules are used.
   */
  private CartMainViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CartMainViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CartMainViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is constant; the entry under the view model's class marks it as a Hilt view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CartMainViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
