/*
 * Builds LeafletScreenViewModel instances for Dagger from providers of the Application, a
 * LeafletCacheManager and a SavedStateHandle. get() resolves the three providers on each call and
 * hands the values to newInstance, which invokes the constructor with them in that order. The
 * create overloads differ only in whether the providers need wrapping with
 * Providers.asDaggerProvider.
 */
package com.zalrelio.zalrelio.tip.leafletv2;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.zalrelio.zalrelio.tip.leafletv2.utils.LeafletCacheManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeafletScreenViewModel_Factory implements Factory<LeafletScreenViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LeafletCacheManager> leafletCacheManagerProvider;

  /**
   * This provider is resolved inside get() rather than in the constructor, so each created view
   * model receives whatever handle the provider supplies at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LeafletScreenViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LeafletCacheManager> leafletCacheManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.leafletCacheManagerProvider = leafletCacheManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LeafletScreenViewModel get() {
    return newInstance(applicationProvider.get(), leafletCacheManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Converts each javax.inject.Provider to the dagger.internal.Provider type the fields hold, then
   * builds the factory.
   */
  public static LeafletScreenViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<LeafletCacheManager> leafletCacheManagerProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LeafletScreenViewModel_Factory(Providers.<Application>asDaggerProvider(applicationProvider), Providers.<LeafletCacheManager>asDaggerProvider(leafletCacheManagerProvider), Providers.<SavedStateHandle>asDaggerProvider(savedStateHandleProvider));
  }

  public static LeafletScreenViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<LeafletCacheManager> leafletCacheManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LeafletScreenViewModel_Factory(applicationProvider, leafletCacheManagerProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path that skips the providers; get() also goes through here.
   */
  public static LeafletScreenViewModel newInstance(Application application,
      LeafletCacheManager leafletCacheManager, SavedStateHandle savedStateHandle) {
    return new LeafletScreenViewModel(application, leafletCacheManager, savedStateHandle);
  }
}
