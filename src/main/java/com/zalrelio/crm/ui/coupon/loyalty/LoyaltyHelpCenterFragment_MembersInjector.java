/*
 * Writes three dependencies into a LoyaltyHelpCenterFragment: the marketplace-enabled use case, a
 * CoreFacade stored in the countryConfigManagerFacade field, and a LoyaltyCustomerManager.
 * injectMembers asks each stored provider for one value and assigns it directly to the matching
 * fragment field through a static inject method. The static methods can also be used on their own
 * to set a single field. Two create overloads exist, one taking Dagger providers and one taking
 * javax.inject providers, which are wrapped before use.
 */
package com.zalrelio.crm.ui.coupon.loyalty;

import com.zalrelio.common.facade.CoreFacade;
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoyaltyHelpCenterFragment_MembersInjector implements MembersInjector<LoyaltyHelpCenterFragment> {
  private final Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider;

  /**
   * The field name does not match its CoreFacade type; it follows the fragment field it fills,
   * countryConfigManagerFacade.
   */
  private final Provider<CoreFacade> countryConfigManagerFacadeProvider;

  private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

  public LoyaltyHelpCenterFragment_MembersInjector(
      Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      Provider<CoreFacade> countryConfigManagerFacadeProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider) {
    this.getMarketplaceEnabledUseCaseProvider = getMarketplaceEnabledUseCaseProvider;
    this.countryConfigManagerFacadeProvider = countryConfigManagerFacadeProvider;
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
  }

  public static MembersInjector<LoyaltyHelpCenterFragment> create(
      Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      Provider<CoreFacade> countryConfigManagerFacadeProvider,
      Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider) {
    return new LoyaltyHelpCenterFragment_MembersInjector(getMarketplaceEnabledUseCaseProvider, countryConfigManagerFacadeProvider, loyaltyCustomerManagerProvider);
  }

  @Override
  public void injectMembers(LoyaltyHelpCenterFragment instance) {
    // Values are fetched and assigned in field order: the use case first, then the facade, then
    // the customer manager. If a provider throws, the fields after it stay unset.
    injectGetMarketplaceEnabledUseCase(instance, getMarketplaceEnabledUseCaseProvider.get());
    injectCountryConfigManagerFacade(instance, countryConfigManagerFacadeProvider.get());
    injectLoyaltyCustomerManager(instance, loyaltyCustomerManagerProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider, so the injector keeps only
   * Dagger providers.
   */
  public static MembersInjector<LoyaltyHelpCenterFragment> create(
      javax.inject.Provider<GetMarketplaceEnabledUseCase> getMarketplaceEnabledUseCaseProvider,
      javax.inject.Provider<CoreFacade> countryConfigManagerFacadeProvider,
      javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider) {
    return new LoyaltyHelpCenterFragment_MembersInjector(Providers.asDaggerProvider(getMarketplaceEnabledUseCaseProvider), Providers.asDaggerProvider(countryConfigManagerFacadeProvider), Providers.asDaggerProvider(loyaltyCustomerManagerProvider));
  }

  /**
   * Direct assignment with no null check, so the fragment field must be accessible from this
   * package.
   */
  public static void injectCountryConfigManagerFacade(LoyaltyHelpCenterFragment instance,
      CoreFacade countryConfigManagerFacade) {
    instance.countryConfigManagerFacade = countryConfigManagerFacade;
  }

  public static void injectGetMarketplaceEnabledUseCase(LoyaltyHelpCenterFragment instance,
      GetMarketplaceEnabledUseCase getMarketplaceEnabledUseCase) {
    instance.getMarketplaceEnabledUseCase = getMarketplaceEnabledUseCase;
  }

  /**
   * Each call replaces any LoyaltyCustomerManager already held by the fragment with the value
   * passed in.
   */
  public static void injectLoyaltyCustomerManager(LoyaltyHelpCenterFragment instance,
      LoyaltyCustomerManager loyaltyCustomerManager) {
    instance.loyaltyCustomerManager = loyaltyCustomerManager;
  }
}
