/*
 * Supplies NetworkUtils objects to Dagger from two providers, one for a Context and one for a
 * ConnectivityManager; get reads both and passes them to newInstance, which runs the NetworkUtils
 * constructor.
 */
package com.zalrelio.util;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import org.jetbrains.annotations.Nullable;

public final class NetworkUtils_Factory implements Factory<NetworkUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<ConnectivityManager> conManagerProvider;

  public NetworkUtils_Factory(
      Provider<Context> contextProvider,
      Provider<ConnectivityManager> conManagerProvider) {
    this.contextProvider = contextProvider;
    this.conManagerProvider = conManagerProvider;
  }

  @Override
  public NetworkUtils get() {
    // Both providers are queried on each call, context first, and a new NetworkUtils is built
    // every time.
    return newInstance(contextProvider.get(), conManagerProvider.get());
  }

  public static NetworkUtils_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ConnectivityManager> conManagerProvider) {
    return new NetworkUtils_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(conManagerProvider));
  }

  public static NetworkUtils_Factory create(Provider<Context> contextProvider,
      Provider<ConnectivityManager> conManagerProvider) {
    return new NetworkUtils_Factory(contextProvider, conManagerProvider);
  }

  /**
   * The connectivity manager may be null and is passed through unchanged; only the context
   * argument carries no nullability annotation.
   */
  public static NetworkUtils newInstance(Context context,
      @Nullable ConnectivityManager conManager) {
    return new NetworkUtils(context, conManager);
  }
}
