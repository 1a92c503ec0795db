/*
 * Builds a GetHomeStoreInfoFlowUseCase for dagger. Each get() asks the held provider for a
 * HomeStoreRepository and passes it, with the module, to the static
 * provideGetHomeStoreInfoFlowUseCase. That method delegates to the module and rejects null. With
 * create and the static provider, callers can build the factory or the use case without calling
 * the constructor or get() directly.
 */
package com.zalrelio.common.cbl.persistence.store;

import com.zalrelio.common.cbl.persistence.store.domain.GetHomeStoreInfoFlowUseCase;
import com.zalrelio.common.cbl.persistence.store.domain.HomeStoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreDomainModule_ProvideGetHomeStoreInfoFlowUseCaseFactory implements Factory<GetHomeStoreInfoFlowUseCase> {
  private final StoreDomainModule module;

  private final Provider<HomeStoreRepository> homeStoreRepositoryProvider;

  public StoreDomainModule_ProvideGetHomeStoreInfoFlowUseCaseFactory(StoreDomainModule module,
      Provider<HomeStoreRepository> homeStoreRepositoryProvider) {
    this.module = module;
    this.homeStoreRepositoryProvider = homeStoreRepositoryProvider;
  }

  @Override
  public GetHomeStoreInfoFlowUseCase get() {
    // The repository is fetched again on every call; whether it is shared depends on the provider
    // passed in.
    return provideGetHomeStoreInfoFlowUseCase(module, homeStoreRepositoryProvider.get());
  }

  public static StoreDomainModule_ProvideGetHomeStoreInfoFlowUseCaseFactory create(
      StoreDomainModule module, Provider<HomeStoreRepository> homeStoreRepositoryProvider) {
    return new StoreDomainModule_ProvideGetHomeStoreInfoFlowUseCaseFactory(module, homeStoreRepositoryProvider);
  }

  public static GetHomeStoreInfoFlowUseCase provideGetHomeStoreInfoFlowUseCase(
      StoreDomainModule instance, HomeStoreRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetHomeStoreInfoFlowUseCase(repository));
  }
}
