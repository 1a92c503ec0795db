/*
 * Registers LeafletScreenViewModel with Hilt in two halves. KeyModule, in the activity-retained
 * component, adds the class key to the key set that marks it as a Hilt view model. BindsModule, in
 * the view-model component, maps the same key to an injected LeafletScreenViewModel exposed as
 * ViewModel.
 */
package com.zalrelio.zalrelio.tip.leafletv2;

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

public final class LeafletScreenViewModel_HiltModules {
  private LeafletScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LeafletScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true carries no data; the map entry itself records the key.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LeafletScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LeafletScreenViewModel vm);
  }
}
