/*
 * Supplies a PerformanceRepository for Dagger by resolving a FirebasePerformanceManager from its
 * provider and passing it to the module's providePerformanceRepository. The module is held
 * directly, while the manager is fetched again on each get call. The two create overloads differ
 * only in whether the provider must first be wrapped into Dagger's internal type.
 */
package com.zalrelio.marketplace.performance.domain;

import com.zalrelio.common.performance.FirebasePerformanceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PerformanceModule_ProvidePerformanceRepositoryFactory implements Factory<PerformanceRepository> {
  private final PerformanceModule module;

  private final Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider;

  public PerformanceModule_ProvidePerformanceRepositoryFactory(PerformanceModule module,
      Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider) {
    this.module = module;
    this.firebasePerformanceManagerProvider = firebasePerformanceManagerProvider;
  }

  /**
   * Resolves the manager at call time and then delegates to the static method, so both the
   * instance path and the static path go through the same null check.
   */
  @Override
  public PerformanceRepository get() {
    return providePerformanceRepository(module, firebasePerformanceManagerProvider.get());
  }

  public static PerformanceModule_ProvidePerformanceRepositoryFactory create(PerformanceModule module,
      javax.inject.Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider so that the stored field has
    // the internal type.
    return new PerformanceModule_ProvidePerformanceRepositoryFactory(module, Providers.asDaggerProvider(firebasePerformanceManagerProvider));
  }

  public static PerformanceModule_ProvidePerformanceRepositoryFactory create(PerformanceModule module,
      Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider) {
    return new PerformanceModule_ProvidePerformanceRepositoryFactory(module, firebasePerformanceManagerProvider);
  }

  /**
   * Throws a NullPointerException when the module returns null, so a missing repository fails here
   * rather than at the point where it is used.
   */
  public static PerformanceRepository providePerformanceRepository(
      PerformanceModule instance, FirebasePerformanceManager firebasePerformanceManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePerformanceRepository(firebasePerformanceManager));
  }
}
