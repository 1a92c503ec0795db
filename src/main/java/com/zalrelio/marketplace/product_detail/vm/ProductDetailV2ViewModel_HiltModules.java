/*
 * Registers ProductDetailV2ViewModel through two modules that use the same lazy class key.
 * KeyModule is installed in the activity-retained component and adds a true entry to the key set.
 * BindsModule is installed in the view model component and maps that key to the concrete view
 * model as a ViewModel. Both keys must name the same class, or a lookup finds no binding.
 */
package com.zalrelio.marketplace.product_detail.vm;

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

public final class ProductDetailV2ViewModel_HiltModules {
  private ProductDetailV2ViewModel_HiltModules() {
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
    @LazyClassKey(ProductDetailV2ViewModel.class)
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

    @Binds
    @IntoMap
    @LazyClassKey(ProductDetailV2ViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProductDetailV2ViewModel vm);
  }
}
