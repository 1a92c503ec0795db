/*
 * Supplies an UpdateZipCodeUseCase by pulling a ZipCodeRepository from its provider and passing it
 * to the module's provideUpdateZipCodeUseCase method. Nothing is cached here: each get() call
 * repeats both the provider lookup and the module call, so any sharing of instances is decided
 * elsewhere.
 */
package com.zalrelio.marketplace.common.zip_code.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ZipCodeDomainModule_ProvideUpdateZipCodeUseCaseFactory implements Factory<UpdateZipCodeUseCase> {
  private final ZipCodeDomainModule module;

  private final Provider<ZipCodeRepository> zipCodeRepositoryProvider;

  public ZipCodeDomainModule_ProvideUpdateZipCodeUseCaseFactory(ZipCodeDomainModule module,
      Provider<ZipCodeRepository> zipCodeRepositoryProvider) {
    this.module = module;
    this.zipCodeRepositoryProvider = zipCodeRepositoryProvider;
  }

  @Override
  public UpdateZipCodeUseCase get() {
    // The repository is looked up at call time rather than in the constructor, so creating this
    // factory does not create a repository.
    return provideUpdateZipCodeUseCase(module, zipCodeRepositoryProvider.get());
  }

  public static ZipCodeDomainModule_ProvideUpdateZipCodeUseCaseFactory create(
      ZipCodeDomainModule module, javax.inject.Provider<ZipCodeRepository> zipCodeRepositoryProvider) {
    // The javax.inject provider is wrapped by Providers.asDaggerProvider because the constructor
    // only takes a dagger.internal.Provider.
    return new ZipCodeDomainModule_ProvideUpdateZipCodeUseCaseFactory(module, Providers.asDaggerProvider(zipCodeRepositoryProvider));
  }

  public static ZipCodeDomainModule_ProvideUpdateZipCodeUseCaseFactory create(
      ZipCodeDomainModule module, Provider<ZipCodeRepository> zipCodeRepositoryProvider) {
    return new ZipCodeDomainModule_ProvideUpdateZipCodeUseCaseFactory(module, zipCodeRepositoryProvider);
  }

  public static UpdateZipCodeUseCase provideUpdateZipCodeUseCase(ZipCodeDomainModule instance,
      ZipCodeRepository zipCodeRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never hands out a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateZipCodeUseCase(zipCodeRepository));
  }
}
