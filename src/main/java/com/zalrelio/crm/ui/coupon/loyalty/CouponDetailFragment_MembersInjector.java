/*
 * Fills the injectable fields of a CouponDetailFragment from twelve providers. Instances come from
 * either create overload; the two differ only in whether javax.inject providers must first be
 * adapted with Providers.asDaggerProvider. injectMembers then calls each provider once, in
 * declaration order, and hands the result to a static setter that assigns one field directly. For
 * that to work, the fragment's fields must be accessible from this package. The static setters can
 * also be called on their own to set a single dependency.
 */
package com.zalrelio.crm.ui.coupon.loyalty;

import com.zalrelio.common.facade.BottomNavigation;
import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.common.marketplace.GetMpNavDirectionByIntentUseCase;
import com.zalrelio.crm.business.coupons.CouponsRepository;
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager;
import com.zalrelio.crm.ui.coupon.helper.CouponPriceFormatter;
import com.zalrelio.crm.ui.coupon.helper.CouponUIConfigurator;
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer;
import com.zalrelio.uicore.loading.KLLoadingAnimation;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.util.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CouponDetailFragment_MembersInjector implements MembersInjector<CouponDetailFragment> {
  /**
   * One provider per injected field. They are read only inside injectMembers, so each provider's
   * own scoping decides whether the fragment shares an instance with other consumers.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CouponPriceFormatter> couponPriceFormatterProvider;

  private final Provider<KLLoadingAnimation> kLLoadingAnimationProvider;

  private final Provider<CouponUIConfigurator> couponUIConfiguratorProvider;

  private final Provider<CouponAnalyticsManager> couponAnalyticsManagerProvider;

  private final Provider<CouponsRepository> couponsRepositoryProvider;

  private final Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider;

  private final Provider<BottomNavigation> bottomNavigationProvider;

  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<GetMpNavDirectionByIntentUseCase> getMPNavDirectionByIntentProvider;

  private final Provider<MarketplaceNavigation> marketplaceNavigationProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  /**
   * Takes the providers in the same order that injectMembers consumes them. Every parameter type
   * is distinct, so a misordered call fails to compile instead of injecting the wrong object.
   */
  public CouponDetailFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<CouponPriceFormatter> couponPriceFormatterProvider,
      Provider<KLLoadingAnimation> kLLoadingAnimationProvider,
      Provider<CouponUIConfigurator> couponUIConfiguratorProvider,
      Provider<CouponAnalyticsManager> couponAnalyticsManagerProvider,
      Provider<CouponsRepository> couponsRepositoryProvider,
      Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider,
      Provider<BottomNavigation> bottomNavigationProvider, Provider<ViewManager> viewManagerProvider,
      Provider<GetMpNavDirectionByIntentUseCase> getMPNavDirectionByIntentProvider,
      Provider<MarketplaceNavigation> marketplaceNavigationProvider,
      Provider<FeaturesManager> featuresManagerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.couponPriceFormatterProvider = couponPriceFormatterProvider;
    this.kLLoadingAnimationProvider = kLLoadingAnimationProvider;
    this.couponUIConfiguratorProvider = couponUIConfiguratorProvider;
    this.couponAnalyticsManagerProvider = couponAnalyticsManagerProvider;
    this.couponsRepositoryProvider = couponsRepositoryProvider;
    this.loyaltyButtonRendererProvider = loyaltyButtonRendererProvider;
    this.bottomNavigationProvider = bottomNavigationProvider;
    this.viewManagerProvider = viewManagerProvider;
    this.getMPNavDirectionByIntentProvider = getMPNavDirectionByIntentProvider;
    this.marketplaceNavigationProvider = marketplaceNavigationProvider;
    this.featuresManagerProvider = featuresManagerProvider;
  }

  @Override
  public void injectMembers(CouponDetailFragment instance) {
    // Each provider's get() runs just before its own field is set. If a provider throws, earlier
    // fields stay assigned and later ones are left untouched.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectCouponPriceFormatter(instance, couponPriceFormatterProvider.get());
    injectKLLoadingAnimation(instance, kLLoadingAnimationProvider.get());
    injectCouponUIConfigurator(instance, couponUIConfiguratorProvider.get());
    injectCouponAnalyticsManager(instance, couponAnalyticsManagerProvider.get());
    injectCouponsRepository(instance, couponsRepositoryProvider.get());
    injectLoyaltyButtonRenderer(instance, loyaltyButtonRendererProvider.get());
    injectBottomNavigation(instance, bottomNavigationProvider.get());
    injectViewManager(instance, viewManagerProvider.get());
    injectGetMPNavDirectionByIntent(instance, getMPNavDirectionByIntentProvider.get());
    injectMarketplaceNavigation(instance, marketplaceNavigationProvider.get());
    // After this last assignment, all twelve fields hold values from this call, replacing any
    // values from an earlier injection.
    injectFeaturesManager(instance, featuresManagerProvider.get());
  }

  /**
   * Overload for Dagger providers, which are stored without adaptation.
   */
  public static MembersInjector<CouponDetailFragment> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CouponPriceFormatter> couponPriceFormatterProvider,
      Provider<KLLoadingAnimation> kLLoadingAnimationProvider,
      Provider<CouponUIConfigurator> couponUIConfiguratorProvider,
      Provider<CouponAnalyticsManager> couponAnalyticsManagerProvider,
      Provider<CouponsRepository> couponsRepositoryProvider,
      Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider,
      Provider<BottomNavigation> bottomNavigationProvider,
      Provider<ViewManager> viewManagerProvider,
      Provider<GetMpNavDirectionByIntentUseCase> getMPNavDirectionByIntentProvider,
      Provider<MarketplaceNavigation> marketplaceNavigationProvider,
      Provider<FeaturesManager> featuresManagerProvider) {
    return new CouponDetailFragment_MembersInjector(imageLoaderProvider, couponPriceFormatterProvider, kLLoadingAnimationProvider, couponUIConfiguratorProvider, couponAnalyticsManagerProvider, couponsRepositoryProvider, loyaltyButtonRendererProvider, bottomNavigationProvider, viewManagerProvider, getMPNavDirectionByIntentProvider, marketplaceNavigationProvider, featuresManagerProvider);
  }

  /**
   * Overload for javax.inject providers. Each is wrapped by Providers.asDaggerProvider so the
   * constructor receives a single provider type.
   */
  public static MembersInjector<CouponDetailFragment> create(
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<CouponPriceFormatter> couponPriceFormatterProvider,
      javax.inject.Provider<KLLoadingAnimation> kLLoadingAnimationProvider,
      javax.inject.Provider<CouponUIConfigurator> couponUIConfiguratorProvider,
      javax.inject.Provider<CouponAnalyticsManager> couponAnalyticsManagerProvider,
      javax.inject.Provider<CouponsRepository> couponsRepositoryProvider,
      javax.inject.Provider<LoyaltyButtonRenderer> loyaltyButtonRendererProvider,
      javax.inject.Provider<BottomNavigation> bottomNavigationProvider,
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<GetMpNavDirectionByIntentUseCase> getMPNavDirectionByIntentProvider,
      javax.inject.Provider<MarketplaceNavigation> marketplaceNavigationProvider,
      javax.inject.Provider<FeaturesManager> featuresManagerProvider) {
    return new CouponDetailFragment_MembersInjector(Providers.asDaggerProvider(imageLoaderProvider),
        Providers.asDaggerProvider(couponPriceFormatterProvider),
        Providers.asDaggerProvider(kLLoadingAnimationProvider),
        Providers.asDaggerProvider(couponUIConfiguratorProvider),
        Providers.asDaggerProvider(couponAnalyticsManagerProvider),
        Providers.asDaggerProvider(couponsRepositoryProvider),
        Providers.asDaggerProvider(loyaltyButtonRendererProvider),
        Providers.asDaggerProvider(bottomNavigationProvider),
        Providers.asDaggerProvider(viewManagerProvider),
        Providers.asDaggerProvider(getMPNavDirectionByIntentProvider),
        Providers.asDaggerProvider(marketplaceNavigationProvider),
        Providers.asDaggerProvider(featuresManagerProvider));
  }

  /**
   * Writes the field directly. Whatever value is passed, null included, becomes the fragment's
   * dependency.
   */
  public static void injectImageLoader(CouponDetailFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectCouponPriceFormatter(CouponDetailFragment instance,
      CouponPriceFormatter couponPriceFormatter) {
    instance.couponPriceFormatter = couponPriceFormatter;
  }

  public static void injectKLLoadingAnimation(CouponDetailFragment instance,
      KLLoadingAnimation kLLoadingAnimation) {
    instance.kLLoadingAnimation = kLLoadingAnimation;
  }

  public static void injectCouponUIConfigurator(CouponDetailFragment instance,
      CouponUIConfigurator couponUIConfigurator) {
    instance.couponUIConfigurator = couponUIConfigurator;
  }

  public static void injectCouponAnalyticsManager(CouponDetailFragment instance,
      CouponAnalyticsManager couponAnalyticsManager) {
    instance.couponAnalyticsManager = couponAnalyticsManager;
  }

  public static void injectCouponsRepository(CouponDetailFragment instance,
      CouponsRepository couponsRepository) {
    instance.couponsRepository = couponsRepository;
  }

  public static void injectLoyaltyButtonRenderer(CouponDetailFragment instance,
      LoyaltyButtonRenderer loyaltyButtonRenderer) {
    instance.loyaltyButtonRenderer = loyaltyButtonRenderer;
  }

  public static void injectBottomNavigation(CouponDetailFragment instance,
      BottomNavigation bottomNavigation) {
    instance.bottomNavigation = bottomNavigation;
  }

  /**
   * Assigns the uicore ViewManager type imported here to the fragment's viewManager field.
   */
  public static void injectViewManager(CouponDetailFragment instance, ViewManager viewManager) {
    instance.viewManager = viewManager;
  }

  public static void injectGetMPNavDirectionByIntent(CouponDetailFragment instance,
      GetMpNavDirectionByIntentUseCase getMPNavDirectionByIntent) {
    instance.getMPNavDirectionByIntent = getMPNavDirectionByIntent;
  }

  public static void injectMarketplaceNavigation(CouponDetailFragment instance,
      MarketplaceNavigation marketplaceNavigation) {
    instance.marketplaceNavigation = marketplaceNavigation;
  }

  /**
   * Last of the setters that injectMembers calls in sequence.
   */
  public static void injectFeaturesManager(CouponDetailFragment instance,
      FeaturesManager featuresManager) {
    instance.featuresManager = featuresManager;
  }
}
