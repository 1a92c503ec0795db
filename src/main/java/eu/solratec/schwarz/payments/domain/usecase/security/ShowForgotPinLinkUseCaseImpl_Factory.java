/*
 * Supplies ShowForgotPinLinkUseCaseImpl objects to Dagger: the factory holds a provider of
 * FeaturesCacheUseCase, and get() resolves it and hands it to newInstance, which calls the
 * constructor.
 */
package eu.solratec.schwarz.payments.domain.usecase.security;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.domain.usecase.FeaturesCacheUseCase;

import javax.inject.Provider;

public final class ShowForgotPinLinkUseCaseImpl_Factory implements Factory<ShowForgotPinLinkUseCaseImpl> {
  private final Provider<FeaturesCacheUseCase> featuresCacheUseCaseProvider;

  public ShowForgotPinLinkUseCaseImpl_Factory(
      Provider<FeaturesCacheUseCase> featuresCacheUseCaseProvider) {
    this.featuresCacheUseCaseProvider = featuresCacheUseCaseProvider;
  }

  public static ShowForgotPinLinkUseCaseImpl_Factory create(
      Provider<FeaturesCacheUseCase> featuresCacheUseCaseProvider) {
    return new ShowForgotPinLinkUseCaseImpl_Factory(featuresCacheUseCaseProvider);
  }

  public static ShowForgotPinLinkUseCaseImpl newInstance(FeaturesCacheUseCase featuresCacheUseCase) {
    return new ShowForgotPinLinkUseCaseImpl(featuresCacheUseCase);
  }

  @Override
  public ShowForgotPinLinkUseCaseImpl get() {
    // This provider's binding decides whether the features cache is shared with other use cases.
    // The factory asks it anew on every call and keeps nothing.
    return newInstance(featuresCacheUseCaseProvider.get());
  }
}
