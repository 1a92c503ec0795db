/*
 * Builds CouponRowViewModel instances from an analytics helper and three coupon use cases. The
 * providers are stored at construction. Each get call asks every provider for a value and hands
 * the values to newInstance, which calls the view model's constructor, so every get returns a new
 * view model. The two create overloads differ only in whether the providers must first be adapted
 * from javax.inject.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.couponrow;

import com.zalrelio.crm.analytics.CustomerCardAnalyticsHelper;
import com.zalrelio.crm.business.coupons.AnyCouponActiveUseCase;
import com.zalrelio.crm.business.coupons.GetCouponRowTextUseCase;
import com.zalrelio.crm.business.coupons.IsCouponsScopeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CouponRowViewModel_Factory implements Factory<CouponRowViewModel> {
  private final Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider;

  private final Provider<AnyCouponActiveUseCase> anyCouponActiveUseCaseProvider;

  private final Provider<IsCouponsScopeUseCase> isCouponsScopeUseCaseProvider;

  private final Provider<GetCouponRowTextUseCase> getCouponRowTextUseCaseProvider;

  public CouponRowViewModel_Factory(Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      Provider<AnyCouponActiveUseCase> anyCouponActiveUseCaseProvider,
      Provider<IsCouponsScopeUseCase> isCouponsScopeUseCaseProvider,
      Provider<GetCouponRowTextUseCase> getCouponRowTextUseCaseProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.anyCouponActiveUseCaseProvider = anyCouponActiveUseCaseProvider;
    this.isCouponsScopeUseCaseProvider = isCouponsScopeUseCaseProvider;
    this.getCouponRowTextUseCaseProvider = getCouponRowTextUseCaseProvider;
  }

  @Override
  public CouponRowViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order.
    // newInstance takes the values by position, so this order must match its parameter list.
    return newInstance(analyticsHelperProvider.get(), anyCouponActiveUseCaseProvider.get(), isCouponsScopeUseCaseProvider.get(), getCouponRowTextUseCaseProvider.get());
  }

  public static CouponRowViewModel_Factory create(
      javax.inject.Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      javax.inject.Provider<AnyCouponActiveUseCase> anyCouponActiveUseCaseProvider,
      javax.inject.Provider<IsCouponsScopeUseCase> isCouponsScopeUseCaseProvider,
      javax.inject.Provider<GetCouponRowTextUseCase> getCouponRowTextUseCaseProvider) {
    // Each javax.inject.Provider is wrapped with Providers.asDaggerProvider, so the factory only
    // ever holds Dagger provider types.
    return new CouponRowViewModel_Factory(Providers.asDaggerProvider(analyticsHelperProvider), Providers.asDaggerProvider(anyCouponActiveUseCaseProvider), Providers.asDaggerProvider(isCouponsScopeUseCaseProvider), Providers.asDaggerProvider(getCouponRowTextUseCaseProvider));
  }

  public static CouponRowViewModel_Factory create(
      Provider<CustomerCardAnalyticsHelper> analyticsHelperProvider,
      Provider<AnyCouponActiveUseCase> anyCouponActiveUseCaseProvider,
      Provider<IsCouponsScopeUseCase> isCouponsScopeUseCaseProvider,
      Provider<GetCouponRowTextUseCase> getCouponRowTextUseCaseProvider) {
    return new CouponRowViewModel_Factory(analyticsHelperProvider, anyCouponActiveUseCaseProvider, isCouponsScopeUseCaseProvider, getCouponRowTextUseCaseProvider);
  }

  /**
   * Static, so a view model can be built directly from ready values without holding a factory.
   * Arguments pass through unchanged, with no null checks.
   */
  public static CouponRowViewModel newInstance(CustomerCardAnalyticsHelper analyticsHelper,
      AnyCouponActiveUseCase anyCouponActiveUseCase, IsCouponsScopeUseCase isCouponsScopeUseCase,
      GetCouponRowTextUseCase getCouponRowTextUseCase) {
    return new CouponRowViewModel(analyticsHelper, anyCouponActiveUseCase, isCouponsScopeUseCase, getCouponRowTextUseCase);
  }
}
