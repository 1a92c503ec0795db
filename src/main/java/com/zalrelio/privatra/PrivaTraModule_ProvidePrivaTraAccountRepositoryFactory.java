/*
 * Supplies a PrivaTraAccountRepository. It passes a PrivaTraManager, taken from a provider, to the
 * module's providePrivaTraAccountRepository method and checks the result for null before returning
 * it.
 */
package com.zalrelio.privatra;

import com.zalrelio.privatra.ui.profile.PrivaTraAccountRepository;
import com.zalrelio.common.facade.privatra.PrivaTraManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Produces the PrivaTraAccountRepository from the PrivaTraManager through the module. The
 * repository's construction is therefore decided by PrivaTraModule, not by this class.
 */
public final class PrivaTraModule_ProvidePrivaTraAccountRepositoryFactory implements Factory<PrivaTraAccountRepository> {
  /**
   * The same module object serves every get() call.
   */
  private final PrivaTraModule module;

  private final Provider<PrivaTraManager> privaTraManagerProvider;

  public PrivaTraModule_ProvidePrivaTraAccountRepositoryFactory(PrivaTraModule module,
      Provider<PrivaTraManager> privaTraManagerProvider) {
    this.module = module;
    this.privaTraManagerProvider = privaTraManagerProvider;
  }

  @Override
  public PrivaTraAccountRepository get() {
    // The manager is looked up on each call. The repository receives whatever instance the manager
    // binding yields at that moment, and the module is asked again each time.
    return providePrivaTraAccountRepository(module, privaTraManagerProvider.get());
  }

  public static PrivaTraModule_ProvidePrivaTraAccountRepositoryFactory create(
      PrivaTraModule module, javax.inject.Provider<PrivaTraManager> privaTraManagerProvider) {
    // Adapts the javax.inject provider to the dagger.internal type the field expects.
    return new PrivaTraModule_ProvidePrivaTraAccountRepositoryFactory(module, Providers.asDaggerProvider(privaTraManagerProvider));
  }

  public static PrivaTraModule_ProvidePrivaTraAccountRepositoryFactory create(
      PrivaTraModule module, Provider<PrivaTraManager> privaTraManagerProvider) {
    return new PrivaTraModule_ProvidePrivaTraAccountRepositoryFactory(module, privaTraManagerProvider);
  }

  public static PrivaTraAccountRepository providePrivaTraAccountRepository(PrivaTraModule instance,
      PrivaTraManager privaTraManager) {
    // Throws instead of returning null if the module method yields no repository.
    return Preconditions.checkNotNullFromProvides(instance.providePrivaTraAccountRepository(privaTraManager));
  }
}
