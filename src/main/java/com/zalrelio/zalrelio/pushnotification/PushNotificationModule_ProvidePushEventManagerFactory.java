/*
 * Turns PushNotificationModule's providePushEventManager method into a Factory: get() resolves a
 * Context from its provider and passes it, with the stored module instance, to the static
 * providePushEventManager, which rejects a null result.
 */
package com.zalrelio.zalrelio.pushnotification;

import android.content.Context;

import com.zalrelio.common.pushnotification.PushEventManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PushNotificationModule_ProvidePushEventManagerFactory implements Factory<PushEventManager> {
  private final PushNotificationModule module;

  private final Provider<Context> contextProvider;

  public PushNotificationModule_ProvidePushEventManagerFactory(PushNotificationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PushNotificationModule_ProvidePushEventManagerFactory create(
      PushNotificationModule module, javax.inject.Provider<Context> contextProvider) {
    return new PushNotificationModule_ProvidePushEventManagerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static PushNotificationModule_ProvidePushEventManagerFactory create(
      PushNotificationModule module, Provider<Context> contextProvider) {
    return new PushNotificationModule_ProvidePushEventManagerFactory(module, contextProvider);
  }

  @Override
  public PushEventManager get() {
    // The Context is fetched again on every get(), so the module can receive a different context
    // on each call if the provider supplies one.
    return providePushEventManager(module, contextProvider.get());
  }

  public static PushEventManager providePushEventManager(PushNotificationModule module,
      Context context) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException when the module method
    // returns null, so get() never hands out null; whether successive calls share one manager is
    // decided by the module method.
    return Preconditions.checkNotNullFromProvides(module.providePushEventManager(context));
  }
}
