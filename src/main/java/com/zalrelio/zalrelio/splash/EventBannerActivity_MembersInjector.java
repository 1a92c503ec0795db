/*
 * Fills the injectable fields of an EventBannerActivity. injectMembers reads the two providers in
 * a fixed order, notification consumer controller first and then remote logger, and writes each
 * value through its static setter. The create overloads accept either Dagger or javax.inject
 * providers and wrap the latter, so the constructor only stores Dagger providers.
 */
package com.zalrelio.zalrelio.splash;

import com.zalrelio.zalrelio.pushnotification.NotificationConsumerController;
import com.zalrelio.util.logging.RemoteLogger;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EventBannerActivity_MembersInjector implements MembersInjector<EventBannerActivity> {
  private final Provider<NotificationConsumerController> notificationConsumerControllerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public EventBannerActivity_MembersInjector(
      Provider<NotificationConsumerController> notificationConsumerControllerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.notificationConsumerControllerProvider = notificationConsumerControllerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  public static MembersInjector<EventBannerActivity> create(
      Provider<NotificationConsumerController> notificationConsumerControllerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new EventBannerActivity_MembersInjector(notificationConsumerControllerProvider, remoteLoggerProvider);
  }

  /**
   * Each javax.inject provider is wrapped with Providers.asDaggerProvider before it is stored,
   * which keeps the fields of one provider type.
   */
  public static MembersInjector<EventBannerActivity> create(
      javax.inject.Provider<NotificationConsumerController> notificationConsumerControllerProvider,
      javax.inject.Provider<RemoteLogger> remoteLoggerProvider) {
    return new EventBannerActivity_MembersInjector(Providers.asDaggerProvider(notificationConsumerControllerProvider), Providers.asDaggerProvider(remoteLoggerProvider));
  }

  @Override
  public void injectMembers(EventBannerActivity instance) {
    // The providers are read at injection time. An unscoped binding therefore gives each activity
    // instance its own object.
    injectNotificationConsumerController(instance, notificationConsumerControllerProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
  }

  /**
   * This writes the activity field directly, so the field must not be private and must stay
   * reachable from this package.
   */
  public static void injectNotificationConsumerController(EventBannerActivity instance,
      NotificationConsumerController notificationConsumerController) {
    instance.notificationConsumerController = notificationConsumerController;
  }

  public static void injectRemoteLogger(EventBannerActivity instance, RemoteLogger remoteLogger) {
    instance.remoteLogger = remoteLogger;
  }
}
