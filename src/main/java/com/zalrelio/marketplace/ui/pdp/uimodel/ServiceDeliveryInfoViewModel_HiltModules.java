/*
 * Registers ServiceDeliveryInfoViewModel with Hilt's view model lookup through two Dagger modules
 * that share one LazyClassKey. KeyModule, installed in the activity-retained component, adds the
 * class to Hilt's key set. BindsModule, installed in the view model component, maps the same key
 * to the injected instance, typed as ViewModel. The outer class cannot be instantiated and only
 * groups the modules.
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

public final class ServiceDeliveryInfoViewModel_HiltModules {
  private ServiceDeliveryInfoViewModel_HiltModules() {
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
    @LazyClassKey(ServiceDeliveryInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Left abstract because Dagger fills it in by delegating to the ServiceDeliveryInfoViewModel
     * binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ServiceDeliveryInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ServiceDeliveryInfoViewModel vm);
  }
}
