/*
 * Constructs ShouldSendInitialPrivaTraStatusToCRMUseCase in two phases. Four dependencies go
 * through the constructor, and a fifth, the loyalty customer manager, is written into a field
 * afterwards as a dagger.Lazy. get() therefore builds the object with newInstance first and only
 * then calls the members injector's static method, so nothing the constructor runs can use that
 * field yet. The fifth provider is typed Provider<?>, so its element type is not fixed here, and
 * the field is assigned through a raw Lazy.
 */
package com.zalrelio.privatra.business.crmstatus;

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.DoubleCheck;

import zalrelio.com.accountkit.oauth.AuthController;

public final class ShouldSendInitialPrivaTraStatusToCRMUseCase_Factory implements Factory<ShouldSendInitialPrivaTraStatusToCRMUseCase> {
  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<GetLatestSentPrivaTraStatusUseCase> getLatestSentPrivaTraStatusUseCaseProvider;

  private final Provider<GetPrivaTraCRMStatusBySDKUseCase> getPrivaTraCRMStatusBySDKUseCaseProvider;

  /**
   * Held with a wildcard type. This factory never calls get() on it directly; it only wraps it in
   * a Lazy each time a use case is built.
   */
  private final Provider<?> loyaltyCustomerManagerProvider;

  public ShouldSendInitialPrivaTraStatusToCRMUseCase_Factory(
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<AuthController> authControllerProvider,
      Provider<GetLatestSentPrivaTraStatusUseCase> getLatestSentPrivaTraStatusUseCaseProvider,
      Provider<GetPrivaTraCRMStatusBySDKUseCase> getPrivaTraCRMStatusBySDKUseCaseProvider,
      Provider<?> loyaltyCustomerManagerProvider) {
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
    this.authControllerProvider = authControllerProvider;
    this.getLatestSentPrivaTraStatusUseCaseProvider = getLatestSentPrivaTraStatusUseCaseProvider;
    this.getPrivaTraCRMStatusBySDKUseCaseProvider = getPrivaTraCRMStatusBySDKUseCaseProvider;
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
  }

  @Override
  public ShouldSendInitialPrivaTraStatusToCRMUseCase get() {
    // GetLatestSentPrivaTraStatusUseCase is also a dependency of SendPrivaTraStatusToCRMUseCase,
    // and GetPrivaTraCRMStatusBySDKUseCase is also one of SendInitialPrivaTraStatusToCRMUseCase.
    // These providers may therefore hand out instances shared with those use cases, or separate
    // ones, depending on scope.
    ShouldSendInitialPrivaTraStatusToCRMUseCase instance = newInstance(getHomeStoreCountryCodeUseCaseProvider.get(), authControllerProvider.get(), getLatestSentPrivaTraStatusUseCaseProvider.get(), getPrivaTraCRMStatusBySDKUseCaseProvider.get());
    // DoubleCheck.lazy defers the provider call until the Lazy's get() is first invoked and
    // returns the same value on later calls, so building this use case does not create the loyalty
    // customer manager. If the provider is already a Lazy it is returned as is; otherwise a new
    // DoubleCheck wrapper is made for this instance.
    ShouldSendInitialPrivaTraStatusToCRMUseCase_MembersInjector.injectLoyaltyCustomerManager(instance, DoubleCheck.lazy(loyaltyCustomerManagerProvider));
    return instance;
  }

  public static ShouldSendInitialPrivaTraStatusToCRMUseCase_Factory create(
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      javax.inject.Provider<AuthController> authControllerProvider,
      javax.inject.Provider<GetLatestSentPrivaTraStatusUseCase> getLatestSentPrivaTraStatusUseCaseProvider,
      javax.inject.Provider<GetPrivaTraCRMStatusBySDKUseCase> getPrivaTraCRMStatusBySDKUseCaseProvider,
      javax.inject.Provider<?> loyaltyCustomerManagerProvider) {
    // The loyalty provider keeps its wildcard type through the wrap, matching the Provider<?>
    // constructor parameter.
    return new ShouldSendInitialPrivaTraStatusToCRMUseCase_Factory(Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider), Providers.asDaggerProvider(authControllerProvider), Providers.asDaggerProvider(getLatestSentPrivaTraStatusUseCaseProvider), Providers.asDaggerProvider(getPrivaTraCRMStatusBySDKUseCaseProvider), Providers.asDaggerProvider(loyaltyCustomerManagerProvider));
  }

  public static ShouldSendInitialPrivaTraStatusToCRMUseCase_Factory create(
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<AuthController> authControllerProvider,
      Provider<GetLatestSentPrivaTraStatusUseCase> getLatestSentPrivaTraStatusUseCaseProvider,
      Provider<GetPrivaTraCRMStatusBySDKUseCase> getPrivaTraCRMStatusBySDKUseCaseProvider,
      Provider<?> loyaltyCustomerManagerProvider) {
    return new ShouldSendInitialPrivaTraStatusToCRMUseCase_Factory(getHomeStoreCountryCodeUseCaseProvider, authControllerProvider, getLatestSentPrivaTraStatusUseCaseProvider, getPrivaTraCRMStatusBySDKUseCaseProvider, loyaltyCustomerManagerProvider);
  }

  /**
   * newInstance leaves the loyalty field untouched. A caller using it directly must call
   * ShouldSendInitialPrivaTraStatusToCRMUseCase_MembersInjector.injectLoyaltyCustomerManager
   * itself, as get() does, or the field stays as the constructor left it.
   */
  public static ShouldSendInitialPrivaTraStatusToCRMUseCase newInstance(
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase, AuthController authController,
      GetLatestSentPrivaTraStatusUseCase getLatestSentPrivaTraStatusUseCase,
      GetPrivaTraCRMStatusBySDKUseCase getPrivaTraCRMStatusBySDKUseCase) {
    return new ShouldSendInitialPrivaTraStatusToCRMUseCase(getHomeStoreCountryCodeUseCase, authController, getLatestSentPrivaTraStatusUseCase, getPrivaTraCRMStatusBySDKUseCase);
  }
}
