/*
 * Dagger factory that supplies a DynamicLinksHandler by calling PushNotificationModule's provide
 * method with a Context taken from the injected provider. get() and the static helper take the
 * same path. A null result from the module is rejected by checkNotNullFromProvides with a
 * NullPointerException.
 */
package com.zalrelio.zalrelio.pushnotification;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationModule_ProvideDynamicLinksHandlerFactory implements Factory<DynamicLinksHandler> {
  private final PushNotificationModule module;

  private final Provider<Context> contextProvider;

  public PushNotificationModule_ProvideDynamicLinksHandlerFactory(PushNotificationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicLinksHandler get() {
    // A context is pulled from the provider on every call, and the module method runs each time.
    return provideDynamicLinksHandler(module, contextProvider.get());
  }

  public static PushNotificationModule_ProvideDynamicLinksHandlerFactory create(
      PushNotificationModule module, Provider<Context> contextProvider) {
    return new PushNotificationModule_ProvideDynamicLinksHandlerFactory(
        module, contextProvider);
  }

  public static DynamicLinksHandler provideDynamicLinksHandler(
      PushNotificationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicLinksHandler(context));
  }
}
