/*
 * Dagger factory for OffersViewModel that keeps nine providers, one per constructor argument. On
 * each get() it draws the context, offer cycle cache, reorg controller, sync manager, store data
 * cache, image loader, club product id cache, settings persister and home store change manager. It
 * then calls the constructor with them in that order. create builds the factory from the
 * providers; newInstance builds the view model from values already resolved.
 */
package com.zalrelio.zalrelio.homescreen;

import android.content.Context;

import com.zalrelio.cache.StoreDataCache;
import com.zalrelio.common.cache.OfferCycleCache;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager;
import com.zalrelio.common.sync.SyncManager;
import com.zalrelio.crm.business.dao.ClubProductIdCache;
import com.zalrelio.zalrelio.storefinder.ReorgController;
import com.zalrelio.uicore.util.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OffersViewModel_Factory implements Factory<OffersViewModel> {
  // Each field is a provider rather than a value, so nothing is resolved until get() runs, and
  // each call receives whatever the provider returns at that moment.
  private final Provider<Context> contextProvider;

  private final Provider<OfferCycleCache> offerCacheProvider;

  private final Provider<ReorgController> reorgControllerProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<StoreDataCache> storeDataCacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ClubProductIdCache> clubProductIdCacheProvider;

  private final Provider<SettingsPersister> settingsPersisterProvider;

  private final Provider<HomeStoreChangeManager> homeStoreChangeManagerProvider;

  public OffersViewModel_Factory(Provider<Context> contextProvider,
      Provider<OfferCycleCache> offerCacheProvider, Provider<ReorgController> reorgControllerProvider,
      Provider<SyncManager> syncManagerProvider, Provider<StoreDataCache> storeDataCacheProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ClubProductIdCache> clubProductIdCacheProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<HomeStoreChangeManager> homeStoreChangeManagerProvider) {
    this.contextProvider = contextProvider;
    this.offerCacheProvider = offerCacheProvider;
    this.reorgControllerProvider = reorgControllerProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.storeDataCacheProvider = storeDataCacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.clubProductIdCacheProvider = clubProductIdCacheProvider;
    this.settingsPersisterProvider = settingsPersisterProvider;
    this.homeStoreChangeManagerProvider = homeStoreChangeManagerProvider;
  }

  @Override
  public OffersViewModel get() {
    // Argument order follows the constructor's parameter list. All nine types differ, so a
    // mismatch would fail to compile rather than silently swap values.
    return newInstance(contextProvider.get(), offerCacheProvider.get(), reorgControllerProvider.get(), syncManagerProvider.get(), storeDataCacheProvider.get(), imageLoaderProvider.get(), clubProductIdCacheProvider.get(), settingsPersisterProvider.get(), homeStoreChangeManagerProvider.get());
  }

  public static OffersViewModel_Factory create(Provider<Context> contextProvider,
      Provider<OfferCycleCache> offerCacheProvider, Provider<ReorgController> reorgControllerProvider,
      Provider<SyncManager> syncManagerProvider, Provider<StoreDataCache> storeDataCacheProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ClubProductIdCache> clubProductIdCacheProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<HomeStoreChangeManager> homeStoreChangeManagerProvider) {
    // Returns a new factory on each call, unlike the key factories, whose create hands back one
    // shared instance.
    return new OffersViewModel_Factory(contextProvider, offerCacheProvider, reorgControllerProvider, syncManagerProvider, storeDataCacheProvider, imageLoaderProvider, clubProductIdCacheProvider, settingsPersisterProvider, homeStoreChangeManagerProvider);
  }

  public static OffersViewModel newInstance(Context context, OfferCycleCache offerCache,
      ReorgController reorgController, SyncManager syncManager, StoreDataCache storeDataCache,
      ImageLoader imageLoader, ClubProductIdCache clubProductIdCache,
      SettingsPersister settingsPersister, HomeStoreChangeManager homeStoreChangeManager) {
    // Skips the providers entirely, for callers that already hold all nine dependencies.
    return new OffersViewModel(context, offerCache, reorgController, syncManager, storeDataCache, imageLoader, clubProductIdCache, settingsPersister, homeStoreChangeManager);
  }
}
