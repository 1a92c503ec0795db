/*
 * Registers PaymentRowViewModel with Hilt's view model lookup in two parts that share one lazy
 * class key. KeyModule, in the activity-retained component, adds the class to the set of Hilt view
 * model keys. BindsModule, in the view model component, puts the injected instance into the view
 * model map under that key.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow;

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

public final class PaymentRowViewModel_HiltModules {
  private PaymentRowViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentRowViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key counts here; the value is a fixed true.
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
    @LazyClassKey(PaymentRowViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentRowViewModel viewModel);
  }
}
