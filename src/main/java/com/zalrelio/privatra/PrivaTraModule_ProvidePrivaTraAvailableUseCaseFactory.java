/*
 * Builds a PrivaTraAvailableUseCase by handing a StoreFeatureStatusProvider and an
 * MPayStatusProvider to the module's providePrivaTraAvailableUseCase method. get() resolves the
 * store status first and then the MPay status. The static method turns a null result into an
 * exception. The create overloads accept either provider type.
 */
package com.zalrelio.privatra;

import com.zalrelio.common.facade.StoreFeatureStatusProvider;
import com.zalrelio.common.facade.privatra.PrivaTraAvailableUseCase;
import com.zalrelio.common.facade.mpay.MPayStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Combines the store feature status and the MPay status into a PrivaTraAvailableUseCase. Both
 * inputs are read when get() runs, not when the factory is built.
 */
public final class PrivaTraModule_ProvidePrivaTraAvailableUseCaseFactory implements Factory<PrivaTraAvailableUseCase> {
  private final PrivaTraModule module;

  /**
   * This field is a provider of a StoreFeatureStatusProvider, not the status provider itself.
   * get() unwraps it once per call.
   */
  private final Provider<StoreFeatureStatusProvider> storeFeatureStatusProvider;

  /**
   * Likewise a provider that yields an MPayStatusProvider each time it is asked.
   */
  private final Provider<MPayStatusProvider> mPayStatusProvider;

  public PrivaTraModule_ProvidePrivaTraAvailableUseCaseFactory(PrivaTraModule module,
      Provider<StoreFeatureStatusProvider> storeFeatureStatusProvider,
      Provider<MPayStatusProvider> mPayStatusProvider) {
    this.module = module;
    this.storeFeatureStatusProvider = storeFeatureStatusProvider;
    this.mPayStatusProvider = mPayStatusProvider;
  }

  @Override
  public PrivaTraAvailableUseCase get() {
    // If the store feature provider throws, the MPay provider is never called and no use case is
    // built.
    return providePrivaTraAvailableUseCase(module, storeFeatureStatusProvider.get(), mPayStatusProvider.get());
  }

  public static PrivaTraModule_ProvidePrivaTraAvailableUseCaseFactory create(PrivaTraModule module,
      javax.inject.Provider<StoreFeatureStatusProvider> storeFeatureStatusProvider,
      javax.inject.Provider<MPayStatusProvider> mPayStatusProvider) {
    // Wraps both javax.inject providers so they fit the dagger.internal fields.
    return new PrivaTraModule_ProvidePrivaTraAvailableUseCaseFactory(module, Providers.asDaggerProvider(storeFeatureStatusProvider), Providers.asDaggerProvider(mPayStatusProvider));
  }

  public static PrivaTraModule_ProvidePrivaTraAvailableUseCaseFactory create(PrivaTraModule module,
      Provider<StoreFeatureStatusProvider> storeFeatureStatusProvider,
      Provider<MPayStatusProvider> mPayStatusProvider) {
    // Stores dagger.internal providers unchanged.
    return new PrivaTraModule_ProvidePrivaTraAvailableUseCaseFactory(module, storeFeatureStatusProvider, mPayStatusProvider);
  }

  /**
   * Static entry to the module method. Argument order must match providePrivaTraAvailableUseCase.
   * The result goes through Preconditions.d.
   */
  public static PrivaTraAvailableUseCase providePrivaTraAvailableUseCase(PrivaTraModule instance,
      StoreFeatureStatusProvider storeFeatureStatusProvider, MPayStatusProvider mPayStatusProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePrivaTraAvailableUseCase(storeFeatureStatusProvider, mPayStatusProvider));
  }
}
