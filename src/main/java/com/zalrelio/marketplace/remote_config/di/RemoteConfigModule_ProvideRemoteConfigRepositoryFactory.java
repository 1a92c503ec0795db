/*
 * Builds the RemoteConfigRepository by passing an Android Context to
 * RemoteConfigModule.provideRemoteConfigRepository. A component builds the factory once through
 * create() and calls get() each time the repository is wanted. get() reads the context from its
 * provider and hands it to the static provide method, which throws NullPointerException if the
 * module returns null.
 */
package com.zalrelio.marketplace.remote_config.di;

import android.content.Context;
import com.zalrelio.common.remoteconfig.RemoteConfigRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory of RemoteConfigModule.provideRemoteConfigRepository: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class RemoteConfigModule_ProvideRemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  private final RemoteConfigModule module;

  private final Provider<Context> contextProvider;

  public RemoteConfigModule_ProvideRemoteConfigRepositoryFactory(RemoteConfigModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    // The context is fetched at each call, so which Context the module sees depends on that
    // provider's binding.
    return provideRemoteConfigRepository(module, contextProvider.get());
  }

  public static RemoteConfigModule_ProvideRemoteConfigRepositoryFactory create(RemoteConfigModule module, javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax.inject provider into Dagger's type, then builds the same factory as the
    // other overload.
    return new RemoteConfigModule_ProvideRemoteConfigRepositoryFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static RemoteConfigModule_ProvideRemoteConfigRepositoryFactory create(RemoteConfigModule module, Provider<Context> contextProvider) {
    return new RemoteConfigModule_ProvideRemoteConfigRepositoryFactory(module, contextProvider);
  }

  public static RemoteConfigRepository provideRemoteConfigRepository(RemoteConfigModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigRepository(context));
  }
}
