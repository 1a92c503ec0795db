/*
 * Supplies a UserInfoApi by passing the Context from its provider to
 * NetworkModule.provideUserInfoApi. The Context is fetched only inside get(), and fetched again on
 * every call.
 */
package com.zalrelio.marketplace.network.di;

import android.content.Context;

import com.zalrelio.common.account.UserInfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideUserInfoApiFactory implements Factory {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideUserInfoApiFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserInfoApi get() {
    // Each get() calls the module method again; nothing is cached here.
    return provideUserInfoApi(module, contextProvider.get());
  }

  public static NetworkModule_ProvideUserInfoApiFactory create(NetworkModule module,
      javax.inject.Provider<Context> contextProvider) {
    // asDaggerProvider adapts the javax.inject.Provider, so both create overloads build the same
    // factory.
    return new NetworkModule_ProvideUserInfoApiFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static NetworkModule_ProvideUserInfoApiFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideUserInfoApiFactory(module, contextProvider);
  }

  public static UserInfoApi provideUserInfoApi(NetworkModule instance, Context context) {
    // A null from the module method is turned into a NullPointerException here rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUserInfoApi(context));
  }
}
