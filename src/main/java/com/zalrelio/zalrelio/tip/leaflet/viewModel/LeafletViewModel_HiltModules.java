/*
 * Registers LeafletViewModel with Hilt in two halves. KeyModule, in the activity-retained
 * component, adds the class key to the key set that marks it as a Hilt view model. BindsModule, in
 * the view-model component, maps the same key to an injected LeafletViewModel exposed as
 * ViewModel.
 */
package com.zalrelio.zalrelio.tip.leaflet.viewModel;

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

public final class LeafletViewModel_HiltModules {
  private LeafletViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LeafletViewModel.class)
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
    @LazyClassKey(LeafletViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LeafletViewModel vm);
  }
}
