/*
 * Fills three fields of a SplashActivity. injectMembers reads the notification consumer
 * controller, settings persister and performance manager providers in that order, and writes each
 * value through a static setter that assigns the field directly. The create overloads take Dagger
 * or javax.inject providers, and the latter are wrapped so only Dagger providers are stored.
 */
package com.zalrelio.zalrelio.splash;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.common.performance.FirebasePerformanceManager;
import com.zalrelio.zalrelio.pushnotification.NotificationConsumerController;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<NotificationConsumerController> notificationConsumerControllerProvider;

  /**
   * Supplies the SettingsPersister written into the activity's settingsPersister field.
   */
  private final Provider<SettingsPersister> settingsPersisterProvider;

  /**
   * Supplies the FirebasePerformanceManager written into the activity's firebasePerformanceManager
   * field.
   */
  private final Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider;

  public SplashActivity_MembersInjector(
      Provider<NotificationConsumerController> notificationConsumerControllerProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider) {
    this.notificationConsumerControllerProvider = notificationConsumerControllerProvider;
    this.settingsPersisterProvider = settingsPersisterProvider;
    this.firebasePerformanceManagerProvider = firebasePerformanceManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<NotificationConsumerController> notificationConsumerControllerProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider) {
    return new SplashActivity_MembersInjector(notificationConsumerControllerProvider, settingsPersisterProvider, firebasePerformanceManagerProvider);
  }

  public static MembersInjector<SplashActivity> create(
      javax.inject.Provider<NotificationConsumerController> notificationConsumerControllerProvider,
      javax.inject.Provider<SettingsPersister> settingsPersisterProvider,
      javax.inject.Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, keeping the argument order
    // the constructor expects.
    return new SplashActivity_MembersInjector(Providers.asDaggerProvider(notificationConsumerControllerProvider), Providers.asDaggerProvider(settingsPersisterProvider), Providers.asDaggerProvider(firebasePerformanceManagerProvider));
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Every provider is read on each injection, so unscoped bindings give each activity its own
    // objects.
    injectNotificationConsumerController(instance, notificationConsumerControllerProvider.get());
    injectSettingsPersister(instance, settingsPersisterProvider.get());
    injectFirebasePerformanceManager(instance, firebasePerformanceManagerProvider.get());
  }

  /**
   * The static setters let a caller assign one dependency at a time without the full injector.
   */
  public static void injectNotificationConsumerController(SplashActivity instance,
      NotificationConsumerController notificationConsumerController) {
    instance.notificationConsumerController = notificationConsumerController;
  }

  public static void injectSettingsPersister(SplashActivity instance,
      SettingsPersister settingsPersister) {
    // This is a direct field write, so the field must be reachable from this package.
    instance.settingsPersister = settingsPersister;
  }

  public static void injectFirebasePerformanceManager(SplashActivity instance,
      FirebasePerformanceManager firebasePerformanceManager) {
    instance.firebasePerformanceManager = firebasePerformanceManager;
  }
}
