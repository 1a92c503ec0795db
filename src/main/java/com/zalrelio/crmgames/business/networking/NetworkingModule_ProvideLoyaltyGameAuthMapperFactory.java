/*
 * Supplies a LoyaltyMapper through NetworkingModule.provideLoyaltyGameAuthMapper, which takes an
 * Android Context and a CoreConfig. The factory stores the module and two providers; get()
 * resolves the Context first, then the CoreConfig, and passes both with the module to the static
 * provideLoyaltyGameAuthMapper, which throws a NullPointerException if the module returns null.
 */
package com.zalrelio.crmgames.business.networking;

import android.content.Context;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.network.api.implementation.LoyaltyMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkingModule_ProvideLoyaltyGameAuthMapperFactory implements Factory<LoyaltyMapper> {
  private final NetworkingModule module;

  /**
   * Whatever Context the provider yields is passed through unchanged; this class does not choose
   * which kind of context is used.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoreConfig> coreConfigProvider;

  public static NetworkingModule_ProvideLoyaltyGameAuthMapperFactory create(
      NetworkingModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CoreConfig> coreConfigProvider) {
    return new NetworkingModule_ProvideLoyaltyGameAuthMapperFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(coreConfigProvider));
  }

  public static NetworkingModule_ProvideLoyaltyGameAuthMapperFactory create(
      NetworkingModule module, Provider<Context> contextProvider,
      Provider<CoreConfig> coreConfigProvider) {
    return new NetworkingModule_ProvideLoyaltyGameAuthMapperFactory(module, contextProvider, coreConfigProvider);
  }

  @Override
  public LoyaltyMapper get() {
    // The module method runs again on every get(), so any reuse of the mapper has to come from the
    // module or from a scoped provider around this factory.
    return provideLoyaltyGameAuthMapper(module, contextProvider.get(), coreConfigProvider.get());
  }

  public NetworkingModule_ProvideLoyaltyGameAuthMapperFactory(NetworkingModule module,
      Provider<Context> contextProvider,
      Provider<CoreConfig> coreConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coreConfigProvider = coreConfigProvider;
  }

  public static LoyaltyMapper provideLoyaltyGameAuthMapper(NetworkingModule instance,
      Context context, CoreConfig coreConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyGameAuthMapper(context, coreConfig));
  }
}
