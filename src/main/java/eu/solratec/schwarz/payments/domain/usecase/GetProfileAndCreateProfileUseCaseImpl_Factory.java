/*
 * Supplies GetProfileAndCreateProfileUseCaseImpl objects to Dagger by combining three other use
 * cases. get() resolves the providers for GetProfileUseCase, CreateProfileUseCase and
 * FeaturesCacheUseCase and forwards the results to newInstance, which calls the constructor. The
 * three providers are final fields set once in the constructor. Their order matches the use case
 * constructor's parameter order in both create and newInstance.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProfileAndCreateProfileUseCaseImpl_Factory implements Factory<GetProfileAndCreateProfileUseCaseImpl> {
  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private final Provider<CreateProfileUseCase> createProfileUseCaseProvider;

  private final Provider<FeaturesCacheUseCase> featuresCacheUseCaseProvider;

  public GetProfileAndCreateProfileUseCaseImpl_Factory(
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<CreateProfileUseCase> createProfileUseCaseProvider,
      Provider<FeaturesCacheUseCase> featuresCacheUseCaseProvider) {
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.createProfileUseCaseProvider = createProfileUseCaseProvider;
    this.featuresCacheUseCaseProvider = featuresCacheUseCaseProvider;
  }

  public static GetProfileAndCreateProfileUseCaseImpl_Factory create(
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<CreateProfileUseCase> createProfileUseCaseProvider,
      Provider<FeaturesCacheUseCase> featuresCacheUseCaseProvider) {
    return new GetProfileAndCreateProfileUseCaseImpl_Factory(getProfileUseCaseProvider, createProfileUseCaseProvider, featuresCacheUseCaseProvider);
  }

  public static GetProfileAndCreateProfileUseCaseImpl newInstance(
      GetProfileUseCase getProfileUseCase, CreateProfileUseCase createProfileUseCase,
      FeaturesCacheUseCase featuresCacheUseCase) {
    return new GetProfileAndCreateProfileUseCaseImpl(getProfileUseCase, createProfileUseCase, featuresCacheUseCase);
  }

  @Override
  public GetProfileAndCreateProfileUseCaseImpl get() {
    // All three providers are queried on every call and nothing is cached. Whether these
    // dependencies are shared with other objects therefore depends only on how the providers
    // themselves are bound.
    return newInstance(getProfileUseCaseProvider.get(), createProfileUseCaseProvider.get(), featuresCacheUseCaseProvider.get());
  }
}
