package com.zalrelio.privatra;

import com.zalrelio.common.facade.privatra.PrivaTraAccountStateListener;
import com.zalrelio.common.facade.privatra.PrivaTraManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Exposes a PrivaTraAccountStateListener that the module derives from the PrivaTraManager. How the
 * listener relates to that manager is decided by the module method.
 */
public final class PrivaTraModule_ProvidePrivaTraAccountStateListenerFactory implements Factory<PrivaTraAccountStateListener> {
  private final PrivaTraModule module;

  private final Provider<PrivaTraManager> privaTraManagerProvider;

  public PrivaTraModule_ProvidePrivaTraAccountStateListenerFactory(PrivaTraModule module,
      Provider<PrivaTraManager> privaTraManagerProvider) {
    this.module = module;
    this.privaTraManagerProvider = privaTraManagerProvider;
  }

  /**
   * Looks up the manager again on each call and builds a new listener. Whether the listener shares
   * state with other PrivaTraManager users depends on how that manager is scoped.
   */
  @Override
  public PrivaTraAccountStateListener get() {
    return providePrivaTraAccountStateListener(module, privaTraManagerProvider.get());
  }

  /**
   * javax.inject variant. It wraps the provider with Providers.asDaggerProvider and otherwise
   * behaves like the overload below.
   */
  public static PrivaTraModule_ProvidePrivaTraAccountStateListenerFactory create(
      PrivaTraModule module, javax.inject.Provider<PrivaTraManager> privaTraManagerProvider) {
    return new PrivaTraModule_ProvidePrivaTraAccountStateListenerFactory(module, Providers.asDaggerProvider(privaTraManagerProvider));
  }

  public static PrivaTraModule_ProvidePrivaTraAccountStateListenerFactory create(
      PrivaTraModule module, Provider<PrivaTraManager> privaTraManagerProvider) {
    return new PrivaTraModule_ProvidePrivaTraAccountStateListenerFactory(module, privaTraManagerProvider);
  }

  /**
   * Static path to the module method. The result passes through Preconditions.d.
   */
  public static PrivaTraAccountStateListener providePrivaTraAccountStateListener(
      PrivaTraModule instance, PrivaTraManager privaTraManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePrivaTraAccountStateListener(privaTraManager));
  }
}
