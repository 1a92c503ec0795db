/*
 * Builds a CidaasApi from an Android Context by passing the Context to the module's
 * provideCidaasApi method. The Context is pulled from its provider on each get() call, not at
 * construction. So the provider is only consulted when a CidaasApi is actually requested, and each
 * request can see whatever Context the provider yields then.
 */
package com.zalrelio.marketplace.network.di;

import android.content.Context;

import com.zalrelio.marketplace.consent.network.CidaasApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCidaasApiFactory implements Factory<CidaasApi> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideCidaasApiFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CidaasApi get() {
    // contextProvider.get() runs before the module call.
    return provideCidaasApi(module, contextProvider.get());
  }

  public static NetworkModule_ProvideCidaasApiFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCidaasApiFactory(module, contextProvider);
  }

  public static CidaasApi provideCidaasApi(NetworkModule instance, Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCidaasApi(context));
  }
}
