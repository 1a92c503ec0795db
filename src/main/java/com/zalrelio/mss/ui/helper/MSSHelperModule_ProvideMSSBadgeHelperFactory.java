/*
 * Dagger factory for the MSSBadgeHelper binding. get() pulls an MSSPersistenceManager from its
 * provider and passes it to the module's provideMSSBadgeHelper, going through the static helper,
 * which component code can also call directly.
 */
package com.zalrelio.mss.ui.helper;

import com.zalrelio.mss.data.MSSPersistenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies the MSSBadgeHelper binding from MSSHelperModule; each call builds a new helper.
 */
public final class MSSHelperModule_ProvideMSSBadgeHelperFactory implements Factory<MSSBadgeHelper> {
  private final MSSHelperModule module;

  private final Provider<MSSPersistenceManager> mssPersistenceManagerProvider;

  public MSSHelperModule_ProvideMSSBadgeHelperFactory(MSSHelperModule module, Provider<MSSPersistenceManager> mssPersistenceManagerProvider) {
    this.module = module;
    this.mssPersistenceManagerProvider = mssPersistenceManagerProvider;
  }

  @Override
  public MSSBadgeHelper get() {
    return provideMSSBadgeHelper(module, mssPersistenceManagerProvider.get());
  }

  /**
   * Takes a javax.inject.Provider and adapts it with Providers.asDaggerProvider; the overload
   * below stores a Dagger Provider as it is.
   */
  public static MSSHelperModule_ProvideMSSBadgeHelperFactory create(MSSHelperModule module, javax.inject.Provider<MSSPersistenceManager> mssPersistenceManagerProvider) {
    return new MSSHelperModule_ProvideMSSBadgeHelperFactory(module, Providers.asDaggerProvider(mssPersistenceManagerProvider));
  }

  public static MSSHelperModule_ProvideMSSBadgeHelperFactory create(MSSHelperModule module, Provider<MSSPersistenceManager> mssPersistenceManagerProvider) {
    return new MSSHelperModule_ProvideMSSBadgeHelperFactory(module, mssPersistenceManagerProvider);
  }

  public static MSSBadgeHelper provideMSSBadgeHelper(MSSHelperModule instance, MSSPersistenceManager mssPersistenceManager) {
    // Throws a NullPointerException if the module method returns null, so a null helper never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideMSSBadgeHelper(mssPersistenceManager));
  }
}
