package com.zalrelio.crm.ui.coupon.redesign;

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
 * Holds the Hilt modules that register CouponsViewModel. The private constructor stops instantiation.
 */
public final class CouponsViewModel_HiltModules {
  private CouponsViewModel_HiltModules() {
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
    @LazyClassKey(CouponsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object binds(CouponsViewModelFactory factory);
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
    @LazyClassKey(CouponsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
