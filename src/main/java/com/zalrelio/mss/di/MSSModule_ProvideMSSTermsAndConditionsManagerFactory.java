/*
 * Supplies an MSSTermsAndConditionsManager by handing an MSSPersistenceManager from a provider to
 * MSSModule's provideMSSTermsAndConditionsManager. The constructor only stores the module and the
 * provider. The persistence manager is requested when get() runs, and again on every later call.
 * The static provide method holds both the delegation and the null check, so get() and direct
 * callers share the same path.
 */
package com.zalrelio.mss.di;

import com.zalrelio.mss.data.MSSPersistenceManager;
import com.zalrelio.mss.ui.entry.MSSTermsAndConditionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MSSModule_ProvideMSSTermsAndConditionsManagerFactory implements Factory<MSSTermsAndConditionsManager> {
  private final MSSModule module;

  /**
   * Kept as a provider rather than an instance, so resolving the persistence manager is put off
   * until get() is called.
   */
  private final Provider<MSSPersistenceManager> mssPersistenceManagerProvider;

  public MSSModule_ProvideMSSTermsAndConditionsManagerFactory(
      MSSModule module, Provider<MSSPersistenceManager> mssPersistenceManagerProvider) {
    this.module = module;
    this.mssPersistenceManagerProvider = mssPersistenceManagerProvider;
  }

  @Override
  public MSSTermsAndConditionsManager get() {
    return provideMSSTermsAndConditionsManager(module, mssPersistenceManagerProvider.get());
  }

  public static MSSModule_ProvideMSSTermsAndConditionsManagerFactory create(
      MSSModule module, Provider<MSSPersistenceManager> mssPersistenceManagerProvider) {
    return new MSSModule_ProvideMSSTermsAndConditionsManagerFactory(module, mssPersistenceManagerProvider);
  }

  public static MSSModule_ProvideMSSTermsAndConditionsManagerFactory create(
      MSSModule module,
      javax.inject.Provider<MSSPersistenceManager> mssPersistenceManagerProvider) {
    return new MSSModule_ProvideMSSTermsAndConditionsManagerFactory(module, Providers.asDaggerProvider(mssPersistenceManagerProvider));
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException instead of
   * returning.
   */
  public static MSSTermsAndConditionsManager provideMSSTermsAndConditionsManager(MSSModule instance,
      MSSPersistenceManager mssPersistenceManager) {
    // The module result goes through Preconditions.checkNotNullFromProvides, so a null terms manager is not returned as a
    // valid value.
    return Preconditions.checkNotNullFromProvides(instance.provideMSSTermsAndConditionsManager(mssPersistenceManager));
  }
}
