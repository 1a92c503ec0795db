package com.zalrelio.kscan.ui.cart.overlays;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the Hilt modules that register PreparingOverlayViewModel. The private constructor stops instantiation.
 */
public final class PreparingOverlayViewModel_HiltModules {
  private PreparingOverlayViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model's assisted factory to the assisted map under the view model's class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PreparingOverlayViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object binds(PreparingOverlayViewModel.PreparingOverlayViewModelFactory factory);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is constant; only the key marks the view model as one Hilt can build.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PreparingOverlayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
