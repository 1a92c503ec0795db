/*
 * Wraps PrivaTraModule.provideGetRetentionDialogVisibilityUseCase as a Dagger Factory, resolving
 * the shared-preferences dependency on each get() and passing it to the module through a
 * null-checking static helper.
 */
package com.zalrelio.privatra;

import com.zalrelio.privatra.business.GetRetentionDialogVisibilityUseCase;
import com.zalrelio.common.facade.privatra.PrivaTraSharedPrefsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies GetRetentionDialogVisibilityUseCase, backed by PrivaTraSharedPrefsProvider.
 */
public final class PrivaTraModule_ProvideGetRetentionDialogVisibilityUseCaseFactory implements Factory<GetRetentionDialogVisibilityUseCase> {
  /**
   * Module that builds the use case. It is held for the whole lifetime of the factory.
   */
  private final PrivaTraModule module;

  /**
   * This field holds a Provider despite its name. Calling get() on it yields the
   * PrivaTraSharedPrefsProvider itself.
   */
  private final Provider<PrivaTraSharedPrefsProvider> privaTraSharedPrefsProvider;

  public PrivaTraModule_ProvideGetRetentionDialogVisibilityUseCaseFactory(PrivaTraModule module,
      Provider<PrivaTraSharedPrefsProvider> privaTraSharedPrefsProvider) {
    this.module = module;
    this.privaTraSharedPrefsProvider = privaTraSharedPrefsProvider;
  }

  /**
   * Every call fetches a value from the provider and calls the module again, because nothing is
   * cached in this factory.
   */
  @Override
  public GetRetentionDialogVisibilityUseCase get() {
    return provideGetRetentionDialogVisibilityUseCase(module, privaTraSharedPrefsProvider.get());
  }

  /**
   * javax.inject variant. The provider is adapted with Providers.asDaggerProvider before it is
   * stored.
   */
  public static PrivaTraModule_ProvideGetRetentionDialogVisibilityUseCaseFactory create(
      PrivaTraModule module,
      javax.inject.Provider<PrivaTraSharedPrefsProvider> privaTraSharedPrefsProvider) {
    return new PrivaTraModule_ProvideGetRetentionDialogVisibilityUseCaseFactory(module, Providers.asDaggerProvider(privaTraSharedPrefsProvider));
  }

  public static PrivaTraModule_ProvideGetRetentionDialogVisibilityUseCaseFactory create(
      PrivaTraModule module, Provider<PrivaTraSharedPrefsProvider> privaTraSharedPrefsProvider) {
    return new PrivaTraModule_ProvideGetRetentionDialogVisibilityUseCaseFactory(module, privaTraSharedPrefsProvider);
  }

  /**
   * Callable directly with a ready PrivaTraSharedPrefsProvider. If the module returns null,
   * checkNotNullFromProvides throws a NullPointerException.
   */
  public static GetRetentionDialogVisibilityUseCase provideGetRetentionDialogVisibilityUseCase(
      PrivaTraModule instance, PrivaTraSharedPrefsProvider privaTraSharedPrefsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetRetentionDialogVisibilityUseCase(privaTraSharedPrefsProvider));
  }
}
