/*
 * Registers LegalReviewViewModel with Hilt's view model lookup through two Dagger modules that
 * share the same LazyClassKey. KeyModule, installed in the activity-retained component, adds the
 * class to Hilt's key set. BindsModule, installed in the view model component, maps the same class
 * key to the injected instance, typed as ViewModel. The outer class only groups the two and cannot
 * be instantiated.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.viewmodel;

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

public final class LegalReviewViewModel_HiltModules {
  private LegalReviewViewModel_HiltModules() {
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
    @LazyClassKey(LegalReviewViewModel.class)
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
     * Left abstract because Dagger supplies the body by delegating to the binding that builds
     * LegalReviewViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LegalReviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LegalReviewViewModel vm);
  }
}
