/*
 * Registers LegalRankingViewModel with Hilt's view model lookup through two Dagger modules. The
 * binds module, installed in ViewModelComponent, adds the view model to the map keyed by its
 * class. The key module, installed in ActivityRetainedComponent, adds a matching key-set entry.
 * The outer class only groups the modules and cannot be instantiated.
 */
package com.zalrelio.marketplace.search.ui.viewmodel;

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

public final class LegalRankingViewModel_HiltModules {
  private LegalRankingViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LegalRankingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LegalRankingViewModel vm);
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
    @LazyClassKey(LegalRankingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
