/*
 * Builds EMobilityService instances for Dagger by resolving an EMobilityEnabledUseCase, an
 * EMobilityEligibilityUseCase, an EMobilityWrapper and a LoginHandler, then passing them to
 * ServiceSliderModule.provideEMobilityService. Construction only stores the module and the four
 * providers, so nothing is resolved until get() runs. Each get() call resolves all four providers
 * again and calls the module again. Any reuse of the returned service therefore depends on how the
 * graph scopes it, not on this class.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider;

import com.zalrelio.common.auth.LoginHandler;
import com.zalrelio.echarge.EMobilityWrapper;
import com.zalrelio.echarge.usecase.EMobilityEligibilityUseCase;
import com.zalrelio.echarge.usecase.EMobilityEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ServiceSliderModule_ProvideEMobilityServiceFactory implements Factory<EMobilityService> {
  /**
   * Module whose provideEMobilityService builds the result. The same instance serves every get()
   * call, so any state it holds is shared across those calls.
   */
  private final ServiceSliderModule module;

  private final Provider<EMobilityEnabledUseCase> eMobilityEnabledUseCaseProvider;

  private final Provider<EMobilityEligibilityUseCase> eMobilityEligibilityUseCaseProvider;

  private final Provider<EMobilityWrapper> eMobilityWrapperProvider;

  private final Provider<LoginHandler> loginHandlerProvider;

  public ServiceSliderModule_ProvideEMobilityServiceFactory(ServiceSliderModule module,
      Provider<EMobilityEnabledUseCase> eMobilityEnabledUseCaseProvider,
      Provider<EMobilityEligibilityUseCase> eMobilityEligibilityUseCaseProvider,
      Provider<EMobilityWrapper> eMobilityWrapperProvider,
      Provider<LoginHandler> loginHandlerProvider) {
    this.module = module;
    this.eMobilityEnabledUseCaseProvider = eMobilityEnabledUseCaseProvider;
    this.eMobilityEligibilityUseCaseProvider = eMobilityEligibilityUseCaseProvider;
    this.eMobilityWrapperProvider = eMobilityWrapperProvider;
    this.loginHandlerProvider = loginHandlerProvider;
  }

  @Override
  public EMobilityService get() {
    // Providers are read in the module method's parameter order at call time. An exception from
    // any of them propagates out of get() before the module method runs.
    return provideEMobilityService(module, eMobilityEnabledUseCaseProvider.get(), eMobilityEligibilityUseCaseProvider.get(), eMobilityWrapperProvider.get(), loginHandlerProvider.get());
  }

  /**
   * Entry point for javax.inject providers. Each one is wrapped by Providers.asDaggerProvider so
   * that the fields can keep the dagger.internal.Provider type.
   */
  public static ServiceSliderModule_ProvideEMobilityServiceFactory create(ServiceSliderModule module,
      javax.inject.Provider<EMobilityEnabledUseCase> eMobilityEnabledUseCaseProvider,
      javax.inject.Provider<EMobilityEligibilityUseCase> eMobilityEligibilityUseCaseProvider,
      javax.inject.Provider<EMobilityWrapper> eMobilityWrapperProvider,
      javax.inject.Provider<LoginHandler> loginHandlerProvider) {
    return new ServiceSliderModule_ProvideEMobilityServiceFactory(module, Providers.asDaggerProvider(eMobilityEnabledUseCaseProvider), Providers.asDaggerProvider(eMobilityEligibilityUseCaseProvider), Providers.asDaggerProvider(eMobilityWrapperProvider), Providers.asDaggerProvider(loginHandlerProvider));
  }

  /**
   * Entry point for callers that already hold dagger.internal.Provider instances. These are stored
   * as given, without wrapping.
   */
  public static ServiceSliderModule_ProvideEMobilityServiceFactory create(ServiceSliderModule module,
      Provider<EMobilityEnabledUseCase> eMobilityEnabledUseCaseProvider,
      Provider<EMobilityEligibilityUseCase> eMobilityEligibilityUseCaseProvider,
      Provider<EMobilityWrapper> eMobilityWrapperProvider,
      Provider<LoginHandler> loginHandlerProvider) {
    return new ServiceSliderModule_ProvideEMobilityServiceFactory(module, eMobilityEnabledUseCaseProvider, eMobilityEligibilityUseCaseProvider, eMobilityWrapperProvider, loginHandlerProvider);
  }

  /**
   * Lets a caller that already has the four instances build the service without providers. get()
   * also goes through here.
   */
  public static EMobilityService provideEMobilityService(ServiceSliderModule instance,
      EMobilityEnabledUseCase eMobilityEnabledUseCase,
      EMobilityEligibilityUseCase eMobilityEligibilityUseCase, EMobilityWrapper eMobilityWrapper,
      LoginHandler loginHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // service never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideEMobilityService(eMobilityEnabledUseCase, eMobilityEligibilityUseCase, eMobilityWrapper, loginHandler));
  }
}
