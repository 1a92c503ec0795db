/*
 * Fills the four @Inject fields of StoreFinderActivity from Dagger providers. The constructor
 * keeps one provider per dependency. injectMembers calls get() on each provider in turn and hands
 * the value to a static setter that assigns the field directly, which works because the fields are
 * protected and this class is in the activity's package. The two create factories differ only in
 * the provider type they accept: the javax.inject overload adapts each argument with
 * Providers.asDaggerProvider.
 */
package com.zalrelio.zalrelio.storefinder.main.activities;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager;
import com.zalrelio.zalrelio.pushnotification.NotificationConsumerController;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StoreFinderActivity_MembersInjector implements MembersInjector<StoreFinderActivity> {
  /**
   * Each provider is queried on every injectMembers call; whether it returns a shared or a fresh
   * instance depends on its binding.
   */
  private final Provider<ViewManager> mViewManagerProvider;

  private final Provider<HomeStoreChangeManager> mHomeStoreChangeManagerProvider;

  private final Provider<NotificationConsumerController> mNotificationConsumerControllerProvider;

  private final Provider<SettingsPersister> mSettingsPersisterProvider;

  public StoreFinderActivity_MembersInjector(Provider<ViewManager> mViewManagerProvider,
      Provider<HomeStoreChangeManager> mHomeStoreChangeManagerProvider,
      Provider<NotificationConsumerController> mNotificationConsumerControllerProvider,
      Provider<SettingsPersister> mSettingsPersisterProvider) {
    this.mViewManagerProvider = mViewManagerProvider;
    this.mHomeStoreChangeManagerProvider = mHomeStoreChangeManagerProvider;
    this.mNotificationConsumerControllerProvider = mNotificationConsumerControllerProvider;
    this.mSettingsPersisterProvider = mSettingsPersisterProvider;
  }

  /**
   * Takes Dagger's own Provider type and passes the arguments straight to the constructor.
   */
  public static MembersInjector<StoreFinderActivity> create(
      Provider<ViewManager> mViewManagerProvider,
      Provider<HomeStoreChangeManager> mHomeStoreChangeManagerProvider,
      Provider<NotificationConsumerController> mNotificationConsumerControllerProvider,
      Provider<SettingsPersister> mSettingsPersisterProvider) {
    return new StoreFinderActivity_MembersInjector(mViewManagerProvider, mHomeStoreChangeManagerProvider, mNotificationConsumerControllerProvider, mSettingsPersisterProvider);
  }

  public static MembersInjector<StoreFinderActivity> create(
      javax.inject.Provider<ViewManager> mViewManagerProvider,
      javax.inject.Provider<HomeStoreChangeManager> mHomeStoreChangeManagerProvider,
      javax.inject.Provider<NotificationConsumerController> mNotificationConsumerControllerProvider,
      javax.inject.Provider<SettingsPersister> mSettingsPersisterProvider) {
    // Each javax.inject provider is wrapped, so the constructor always receives Dagger providers.
    return new StoreFinderActivity_MembersInjector(Providers.asDaggerProvider(mViewManagerProvider), Providers.asDaggerProvider(mHomeStoreChangeManagerProvider), Providers.asDaggerProvider(mNotificationConsumerControllerProvider), Providers.asDaggerProvider(mSettingsPersisterProvider));
  }

  public void injectMembers(StoreFinderActivity instance) {
    // Fields are set in this order: view manager, home store change manager, notification
    // controller, settings persister. A provider that throws leaves the fields after it unset.
    injectMViewManager(instance, mViewManagerProvider.get());
    injectMHomeStoreChangeManager(instance, mHomeStoreChangeManagerProvider.get());
    injectMNotificationConsumerController(instance, mNotificationConsumerControllerProvider.get());
    injectMSettingsPersister(instance, mSettingsPersisterProvider.get());
  }

  /**
   * Static, so a single field can be assigned without building an injector; the other three
   * setters follow the same pattern.
   */
  public static void injectMViewManager(StoreFinderActivity instance, ViewManager mViewManager) {
    instance.mViewManager = mViewManager;
  }

  public static void injectMHomeStoreChangeManager(StoreFinderActivity instance,
      HomeStoreChangeManager mHomeStoreChangeManager) {
    instance.mHomeStoreChangeManager = mHomeStoreChangeManager;
  }

  public static void injectMNotificationConsumerController(StoreFinderActivity instance,
      NotificationConsumerController mNotificationConsumerController) {
    instance.mNotificationConsumerController = mNotificationConsumerController;
  }

  public static void injectMSettingsPersister(StoreFinderActivity instance,
      SettingsPersister mSettingsPersister) {
    instance.mSettingsPersister = mSettingsPersister;
  }
}
