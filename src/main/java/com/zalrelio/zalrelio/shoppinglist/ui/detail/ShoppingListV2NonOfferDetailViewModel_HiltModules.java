/*
 * Registers ShoppingListV2NonOfferDetailViewModel with Hilt's ViewModel lookup in two parts:
 * KeyModule adds its class key to the activity-retained key set, and BindsModule maps the same key
 * to the instance in the ViewModel component.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.detail;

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

public final class ShoppingListV2NonOfferDetailViewModel_HiltModules {
  private ShoppingListV2NonOfferDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is only a marker; the key's presence lets the Hilt factory recognise this
     * class as one it builds.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ShoppingListV2NonOfferDetailViewModel.class)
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
    @LazyClassKey(ShoppingListV2NonOfferDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        ShoppingListV2NonOfferDetailViewModel shoppingListV2NonOfferDetailViewModel);
  }
}
