package com.zalrelio.mss.ui.checkout;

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

/**
 * Holds the Hilt modules that register MSSCheckoutViewModel. The private constructor stops instantiation.
 */
public final class MSSCheckoutViewModel_HiltModules {
  private MSSCheckoutViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MSSCheckoutViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MSSCheckoutViewModel vm);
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
    @LazyClassKey(MSSCheckoutViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
