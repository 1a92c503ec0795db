package com.zalrelio.marketplace.recommendation.sharedhome;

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
 * Holds the Hilt modules that register MPSharedHomeViewModel. The private constructor stops instantiation.
 */
public final class MPSharedHomeViewModel_HiltModules {
  private MPSharedHomeViewModel_HiltModules() {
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
    @LazyClassKey(MPSharedHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MPSharedHomeViewModel vm);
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
    @LazyClassKey(MPSharedHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
