/*
 * Registers CustomerCardTopViewModel with Hilt's view-model lookup in two halves. The view-model
 * component binds the instance into a ViewModel map keyed by its class. The activity-retained
 * component puts the same class key into a boolean key set, which marks it as a view model the
 * Hilt factory can build.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.topfragment;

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

public final class CustomerCardTopViewModel_HiltModules {
  private CustomerCardTopViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomerCardTopViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CustomerCardTopViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomerCardTopViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
