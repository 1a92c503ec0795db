/*
 * Supplies a GetZipCodeUseCase by taking a ZipCodeRepository from its provider and handing it to
 * the module's provideGetZipCodeUseCase method. Each get() call fetches the repository again and
 * calls the module again, so any reuse of instances comes from the provider or the module.
 */
package com.zalrelio.marketplace.common.zip_code.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ZipCodeDomainModule_ProvideGetZipCodeUseCaseFactory implements Factory<GetZipCodeUseCase> {
  private final ZipCodeDomainModule module;

  private final Provider<ZipCodeRepository> zipCodeRepositoryProvider;

  public ZipCodeDomainModule_ProvideGetZipCodeUseCaseFactory(ZipCodeDomainModule module,
      Provider<ZipCodeRepository> zipCodeRepositoryProvider) {
    this.module = module;
    this.zipCodeRepositoryProvider = zipCodeRepositoryProvider;
  }

  @Override
  public GetZipCodeUseCase get() {
    // The repository is requested only when get() runs, so building this factory does not create a
    // repository.
    return provideGetZipCodeUseCase(module, zipCodeRepositoryProvider.get());
  }

  public static ZipCodeDomainModule_ProvideGetZipCodeUseCaseFactory create(
      ZipCodeDomainModule module, javax.inject.Provider<ZipCodeRepository> zipCodeRepositoryProvider) {
    // The javax.inject provider is adapted with Providers.asDaggerProvider so that both create
    // overloads yield the same stored provider type.
    return new ZipCodeDomainModule_ProvideGetZipCodeUseCaseFactory(module, Providers.asDaggerProvider(zipCodeRepositoryProvider));
  }

  public static ZipCodeDomainModule_ProvideGetZipCodeUseCaseFactory create(
      ZipCodeDomainModule module, Provider<ZipCodeRepository> zipCodeRepositoryProvider) {
    return new ZipCodeDomainModule_ProvideGetZipCodeUseCaseFactory(module, zipCodeRepositoryProvider);
  }

  public static GetZipCodeUseCase provideGetZipCodeUseCase(ZipCodeDomainModule instance,
      ZipCodeRepository zipCodeRepository) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetZipCodeUseCase(zipCodeRepository));
  }
}
