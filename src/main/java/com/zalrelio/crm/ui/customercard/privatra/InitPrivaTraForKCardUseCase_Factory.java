/*
 * Builds InitPrivaTraForKCardUseCase for Dagger from four providers: a PrivaTraManager, a
 * LoyaltyInformationManager, the Application and an XtraFeaturesManager. get() resolves all four
 * and passes them to newInstance, the single place that calls the use case constructor. The create
 * overloads differ only in the provider type they accept. The javax.inject one adapts each
 * argument before reaching the same constructor.
 */
package com.zalrelio.crm.ui.customercard.privatra;

import android.app.Application;

import com.zalrelio.common.facade.privatra.PrivaTraManager;
import com.zalrelio.core.common.api.XtraFeaturesManager;
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies InitPrivaTraForKCardUseCase with its four dependencies and creates a fresh instance on
 * each get() call.
 */
public final class InitPrivaTraForKCardUseCase_Factory implements Factory<InitPrivaTraForKCardUseCase> {
  /**
   * The four provider fields are final and read only in get(), so one factory always builds from
   * the same sources.
   */
  private final Provider<PrivaTraManager> privaTraManagerProvider;

  private final Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<XtraFeaturesManager> xtraFeaturesManagerProvider;

  public InitPrivaTraForKCardUseCase_Factory(Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider,
      Provider<Application> applicationProvider,
      Provider<XtraFeaturesManager> xtraFeaturesManagerProvider) {
    // The constructor stores the providers without calling them, so no dependency is resolved
    // until get().
    this.privaTraManagerProvider = privaTraManagerProvider;
    this.loyaltyInfoManagerProvider = loyaltyInfoManagerProvider;
    this.applicationProvider = applicationProvider;
    this.xtraFeaturesManagerProvider = xtraFeaturesManagerProvider;
  }

  @Override
  public InitPrivaTraForKCardUseCase get() {
    // Arguments are evaluated left to right, so the providers are asked in field order. If one
    // throws, the later ones are not called and no use case is created.
    return newInstance(privaTraManagerProvider.get(), loyaltyInfoManagerProvider.get(), applicationProvider.get(), xtraFeaturesManagerProvider.get());
  }

  public static InitPrivaTraForKCardUseCase_Factory create(
      javax.inject.Provider<PrivaTraManager> privaTraManagerProvider,
      javax.inject.Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<XtraFeaturesManager> xtraFeaturesManagerProvider) {
    // Each of the four javax.inject providers is wrapped separately with
    // Providers.asDaggerProvider. The wrapped order must match the constructor's parameter order.
    return new InitPrivaTraForKCardUseCase_Factory(Providers.asDaggerProvider(privaTraManagerProvider), Providers.asDaggerProvider(loyaltyInfoManagerProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(xtraFeaturesManagerProvider));
  }

  public static InitPrivaTraForKCardUseCase_Factory create(
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider,
      Provider<Application> applicationProvider,
      Provider<XtraFeaturesManager> xtraFeaturesManagerProvider) {
    return new InitPrivaTraForKCardUseCase_Factory(privaTraManagerProvider, loyaltyInfoManagerProvider, applicationProvider, xtraFeaturesManagerProvider);
  }

  /**
   * Arguments follow the InitPrivaTraForKCardUseCase constructor order. All four types differ, so
   * a mismatch fails to compile rather than misroute a value.
   */
  public static InitPrivaTraForKCardUseCase newInstance(PrivaTraManager privaTraManager,
      LoyaltyInformationManager loyaltyInfoManager, Application application,
      XtraFeaturesManager xtraFeaturesManager) {
    return new InitPrivaTraForKCardUseCase(privaTraManager, loyaltyInfoManager, application, xtraFeaturesManager);
  }
}
