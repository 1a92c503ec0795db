/*
 * Registers ProductDetailsViewModel with Hilt through two Dagger modules keyed by the same
 * LazyClassKey. KeyModule, in the activity-retained component, contributes the class to Hilt's
 * view model key set. BindsModule, in the view model component, maps that class key to the
 * injected instance, typed as ViewModel. The outer class cannot be instantiated and only groups
 * the modules.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel;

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

public final class ProductDetailsViewModel_HiltModules {
  private ProductDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProductDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; only the key marks the view model as one Hilt can build.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Left abstract because Dagger implements it by delegating to the binding for
     * ProductDetailsViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProductDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProductDetailsViewModel vm);
  }
}
