/*
 * Supplies a LoyaltyMapper. It takes a Context and a CoreConfig, each from its own provider, and
 * passes them to the module's provideLoyaltyPrivaTraRecallAuthMapper method. get() resolves both
 * providers and calls the static provide method, which rejects a null result. The two create
 * overloads differ only in whether the caller's providers must be wrapped before they are stored.
 */
package com.zalrelio.privatra;

import android.content.Context;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.network.api.implementation.LoyaltyMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A {@link Factory} for {@code PrivaTraCrmRecallNetworkingModule.provideLoyaltyPrivaTraRecallAuthMapper(Context,CoreConfig)}.
 */
public final class PrivaTraCrmRecallNetworkingModule_ProvideLoyaltyPrivaTraRecallAuthMapperFactory implements Factory<LoyaltyMapper> {
  /**
   * The module instance that does the real construction. The same object is used for every get()
   * call, so any state it keeps is shared between calls.
   */
  private final PrivaTraCrmRecallNetworkingModule module;

  /**
   * Held unresolved. The Context is only fetched inside get(), so building this factory touches
   * neither input.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoreConfig> coreConfigProvider;

  public PrivaTraCrmRecallNetworkingModule_ProvideLoyaltyPrivaTraRecallAuthMapperFactory(
      PrivaTraCrmRecallNetworkingModule module, Provider<Context> contextProvider,
      Provider<CoreConfig> coreConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coreConfigProvider = coreConfigProvider;
  }

  @Override
  public LoyaltyMapper get() {
    // Java evaluates arguments left to right, so the Context is fetched before the CoreConfig. If
    // the CoreConfig provider throws, the Context has already been resolved and no mapper is
    // returned. Each call asks the module again.
    return provideLoyaltyPrivaTraRecallAuthMapper(module, contextProvider.get(), coreConfigProvider.get());
  }

  public static PrivaTraCrmRecallNetworkingModule_ProvideLoyaltyPrivaTraRecallAuthMapperFactory create(
      PrivaTraCrmRecallNetworkingModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CoreConfig> coreConfigProvider) {
    // Adapts each javax.inject provider to the dagger.internal.Provider type that the fields need.
    return new PrivaTraCrmRecallNetworkingModule_ProvideLoyaltyPrivaTraRecallAuthMapperFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(coreConfigProvider));
  }

  public static PrivaTraCrmRecallNetworkingModule_ProvideLoyaltyPrivaTraRecallAuthMapperFactory create(
      PrivaTraCrmRecallNetworkingModule module, Provider<Context> contextProvider,
      Provider<CoreConfig> coreConfigProvider) {
    // Takes dagger.internal providers as they are, so no wrapping is needed.
    return new PrivaTraCrmRecallNetworkingModule_ProvideLoyaltyPrivaTraRecallAuthMapperFactory(module, contextProvider, coreConfigProvider);
  }

  public static LoyaltyMapper provideLoyaltyPrivaTraRecallAuthMapper(
      PrivaTraCrmRecallNetworkingModule instance, Context context, CoreConfig coreConfig) {
    // A null from the module method becomes an exception here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyPrivaTraRecallAuthMapper(context, coreConfig));
  }
}
