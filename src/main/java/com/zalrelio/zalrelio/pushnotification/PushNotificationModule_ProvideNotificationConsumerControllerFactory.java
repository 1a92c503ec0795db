/*
 * Dagger factory that supplies a NotificationConsumerController by passing a Context from the
 * injected provider to PushNotificationModule's provide method. create() only wraps the module and
 * provider; no work happens until get(). The static helper is shared with get() and refuses a null
 * result from the module by throwing a NullPointerException.
 */
package com.zalrelio.zalrelio.pushnotification;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationModule_ProvideNotificationConsumerControllerFactory implements Factory<NotificationConsumerController> {
  private final PushNotificationModule module;

  private final Provider<Context> contextProvider;

  public PushNotificationModule_ProvideNotificationConsumerControllerFactory(
      PushNotificationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationConsumerController get() {
    // The provider is queried on each get(), so each call invokes the module method again.
    return provideNotificationConsumerController(module, contextProvider.get());
  }

  public static PushNotificationModule_ProvideNotificationConsumerControllerFactory create(
      PushNotificationModule module, Provider<Context> contextProvider) {
    return new PushNotificationModule_ProvideNotificationConsumerControllerFactory(
        module, contextProvider);
  }

  public static NotificationConsumerController provideNotificationConsumerController(
      PushNotificationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationConsumerController(context));
  }
}
