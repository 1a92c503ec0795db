/*
 * Fills the dependency fields of an existing ProductDetailFragment by implementing Dagger's
 * MembersInjector interface. Two create factories build the same injector holding fourteen
 * providers: one takes Dagger's own Provider type, and the other wraps each javax.inject.Provider
 * with Providers.asDaggerProvider. When injectMembers runs, it asks every provider for a value and
 * passes each value to a static inject method that writes one fragment field directly. The
 * providers sit in final fields and are read only during injection, so one injector can fill any
 * number of fragments.
 */
package com.zalrelio.zalrelio.offer.fragments;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.common.auth.LoginNotificationProvider;
import com.zalrelio.common.cache.OfferCycleCache;
import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl;
import com.zalrelio.zalrelio.login.LoginHelper;
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager;
import com.zalrelio.zalrelio.utils.inappsurvey.InAppReviewer;
import com.zalrelio.shoppinglist.utils.AddToSLHandlerV2AnimatorView;
import com.zalrelio.ui.offerbase.valuemappers.details.ProductDetailsValueMapper;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.OAuthManager;
import zalrelio.com.analytics.analytics.AepAnalyticsTracker;

/**
 * Holds one provider per injected field. No value is requested at construction; the first get() on
 * any provider happens inside injectMembers.
 */
public final class ProductDetailFragment_MembersInjector
    implements MembersInjector<ProductDetailFragment> {
  private final Provider<OfferCycleCache> offerDataCacheProvider;

  private final Provider<OAuthManager> authControllerProvider;

  private final Provider<LoginNotificationProvider> loginNotificationProvider;

  private final Provider<AepAnalyticsTracker> analyticsEventControllerProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AddToSLHandlerV2AnimatorView> addToSLHandlerV2AnimatorViewProvider;

  private final Provider<ProductDetailsValueMapper> productDetailsValueMapperProvider;

  private final Provider<CoreConfig> coreConfigProvider;

  /**
   * Shares the type OffersAnalyticsManager with offersAnalyticsManagerProvider but feeds the
   * separate offerAnalyticsUtil field. Whether the fragment ends up with one object or two depends
   * on what the two providers return.
   */
  private final Provider<OffersAnalyticsManager> offerAnalyticsUtilProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<InAppReviewer> inAppReviewerProvider;

  private final Provider<ViewManager> viewManagerProvider;

  /**
   * Second OffersAnalyticsManager provider, read by its own get() call and written to the
   * offersAnalyticsManager field.
   */
  private final Provider<OffersAnalyticsManager> offersAnalyticsManagerProvider;

  private final Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerImplProvider;

  /**
   * Stores the providers without null checks. A null provider is noticed only later, as a
   * NullPointerException when injectMembers calls get() on it.
   */
  public ProductDetailFragment_MembersInjector(
      Provider<OfferCycleCache> offerDataCacheProvider,
      Provider<OAuthManager> authControllerProvider,
      Provider<LoginNotificationProvider> loginNotificationProvider,
      Provider<AepAnalyticsTracker> analyticsEventControllerProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<AddToSLHandlerV2AnimatorView> addToSLHandlerV2AnimatorViewProvider,
      Provider<ProductDetailsValueMapper> productDetailsValueMapperProvider,
      Provider<CoreConfig> coreConfigProvider,
      Provider<OffersAnalyticsManager> offerAnalyticsUtilProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<InAppReviewer> inAppReviewerProvider,
      Provider<ViewManager> viewManagerProvider,
      Provider<OffersAnalyticsManager> offersAnalyticsManagerProvider,
      Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerImplProvider) {
    // Parameters nine and thirteen have the same type, so swapping them at a call site still
    // compiles but sends each value to the other field.
    this.offerDataCacheProvider = offerDataCacheProvider;
    this.authControllerProvider = authControllerProvider;
    this.loginNotificationProvider = loginNotificationProvider;
    this.analyticsEventControllerProvider = analyticsEventControllerProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.addToSLHandlerV2AnimatorViewProvider = addToSLHandlerV2AnimatorViewProvider;
    this.productDetailsValueMapperProvider = productDetailsValueMapperProvider;
    this.coreConfigProvider = coreConfigProvider;
    this.offerAnalyticsUtilProvider = offerAnalyticsUtilProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.inAppReviewerProvider = inAppReviewerProvider;
    this.viewManagerProvider = viewManagerProvider;
    this.offersAnalyticsManagerProvider = offersAnalyticsManagerProvider;
    this.xtraFeaturesManagerImplProvider = xtraFeaturesManagerImplProvider;
  }

  /**
   * Passes Dagger providers straight through to the constructor, in the same order.
   */
  public static MembersInjector<ProductDetailFragment> create(
      Provider<OfferCycleCache> offerDataCacheProvider,
      Provider<OAuthManager> authControllerProvider,
      Provider<LoginNotificationProvider> loginNotificationProvider,
      Provider<AepAnalyticsTracker> analyticsEventControllerProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<AddToSLHandlerV2AnimatorView> addToSLHandlerV2AnimatorViewProvider,
      Provider<ProductDetailsValueMapper> productDetailsValueMapperProvider,
      Provider<CoreConfig> coreConfigProvider,
      Provider<OffersAnalyticsManager> offerAnalyticsUtilProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<InAppReviewer> inAppReviewerProvider,
      Provider<ViewManager> viewManagerProvider,
      Provider<OffersAnalyticsManager> offersAnalyticsManagerProvider,
      Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerImplProvider) {
    return new ProductDetailFragment_MembersInjector(offerDataCacheProvider, authControllerProvider, loginNotificationProvider, analyticsEventControllerProvider, loginHelperProvider, addToSLHandlerV2AnimatorViewProvider, productDetailsValueMapperProvider, coreConfigProvider, offerAnalyticsUtilProvider, featuresManagerProvider, inAppReviewerProvider, viewManagerProvider, offersAnalyticsManagerProvider, xtraFeaturesManagerImplProvider);
  }

  /**
   * Java picks this overload when the arguments are statically typed as javax.inject.Provider.
   * Each argument is wrapped so the stored fields keep a single provider type.
   */
  public static MembersInjector<ProductDetailFragment> create(
      javax.inject.Provider<OfferCycleCache> offerDataCacheProvider,
      javax.inject.Provider<OAuthManager> authControllerProvider,
      javax.inject.Provider<LoginNotificationProvider> loginNotificationProvider,
      javax.inject.Provider<AepAnalyticsTracker> analyticsEventControllerProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider,
      javax.inject.Provider<AddToSLHandlerV2AnimatorView> addToSLHandlerV2AnimatorViewProvider,
      javax.inject.Provider<ProductDetailsValueMapper> productDetailsValueMapperProvider,
      javax.inject.Provider<CoreConfig> coreConfigProvider,
      javax.inject.Provider<OffersAnalyticsManager> offerAnalyticsUtilProvider,
      javax.inject.Provider<FeaturesManager> featuresManagerProvider,
      javax.inject.Provider<InAppReviewer> inAppReviewerProvider,
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<OffersAnalyticsManager> offersAnalyticsManagerProvider,
      javax.inject.Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerImplProvider) {
    // Wraps the arguments one to one in parameter order, so the first argument still ends up in
    // offerDataCacheProvider and the last in xtraFeaturesManagerImplProvider.
    return new ProductDetailFragment_MembersInjector(Providers.asDaggerProvider(offerDataCacheProvider), Providers.asDaggerProvider(authControllerProvider), Providers.asDaggerProvider(loginNotificationProvider), Providers.asDaggerProvider(analyticsEventControllerProvider), Providers.asDaggerProvider(loginHelperProvider), Providers.asDaggerProvider(addToSLHandlerV2AnimatorViewProvider), Providers.asDaggerProvider(productDetailsValueMapperProvider), Providers.asDaggerProvider(coreConfigProvider), Providers.asDaggerProvider(offerAnalyticsUtilProvider), Providers.asDaggerProvider(featuresManagerProvider), Providers.asDaggerProvider(inAppReviewerProvider), Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(offersAnalyticsManagerProvider), Providers.asDaggerProvider(xtraFeaturesManagerImplProvider));
  }

  /**
   * Each call requests fourteen values from the providers, whatever those providers return on that
   * call, so injecting two fragments calls each get() twice.
   */
  @Override
  public void injectMembers(ProductDetailFragment instance) {
    // Each get() result is assigned before the next get() runs. If a provider throws at, say, the
    // fifth step, the first four fields are already set and the remaining ten keep their old
    // values.
    injectOfferDataCache(instance, offerDataCacheProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectLoginNotificationProvider(instance, loginNotificationProvider.get());
    injectAnalyticsEventController(instance, analyticsEventControllerProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectAddToSLHandlerV2AnimatorView(instance, addToSLHandlerV2AnimatorViewProvider.get());
    injectProductDetailsValueMapper(instance, productDetailsValueMapperProvider.get());
    injectCoreConfig(instance, coreConfigProvider.get());
    // Fills offerAnalyticsUtil from its own provider; offersAnalyticsManager is filled separately
    // below.
    injectOfferAnalyticsUtil(instance, offerAnalyticsUtilProvider.get());
    injectFeaturesManager(instance, featuresManagerProvider.get());
    injectInAppReviewer(instance, inAppReviewerProvider.get());
    injectViewManager(instance, viewManagerProvider.get());
    injectOffersAnalyticsManager(instance, offersAnalyticsManagerProvider.get());
    // Last step; once it returns, every one of the fourteen fields has been written.
    injectXtraFeaturesManagerImpl(instance, xtraFeaturesManagerImplProvider.get());
  }

  /**
   * Each static inject method is a single field write with no checks and no return value. They can
   * be called on their own, without an injector instance, to set one dependency.
   */
  public static void injectAddToSLHandlerV2AnimatorView(ProductDetailFragment instance,
      AddToSLHandlerV2AnimatorView addToSLHandlerV2AnimatorView) {
    // The write is a direct field access, so the field on ProductDetailFragment must not be
    // private; this class relies on sharing its package.
    instance.addToSLHandlerV2AnimatorView = addToSLHandlerV2AnimatorView;
  }

  public static void injectAnalyticsEventController(ProductDetailFragment instance,
      AepAnalyticsTracker analyticsEventController) {
    instance.analyticsEventController = analyticsEventController;
  }

  public static void injectAuthController(ProductDetailFragment instance,
      OAuthManager authController) {
    instance.authController = authController;
  }

  /**
   * Replaces any previous coreConfig value without reading it.
   */
  public static void injectCoreConfig(ProductDetailFragment instance, CoreConfig coreConfig) {
    instance.coreConfig = coreConfig;
  }

  public static void injectFeaturesManager(ProductDetailFragment instance,
      FeaturesManager featuresManager) {
    instance.featuresManager = featuresManager;
  }

  public static void injectInAppReviewer(ProductDetailFragment instance,
      InAppReviewer inAppReviewer) {
    instance.inAppReviewer = inAppReviewer;
  }

  /**
   * Assigning the same instance twice just overwrites the field, so repeated injection is harmless
   * for these writes.
   */
  public static void injectLoginHelper(ProductDetailFragment instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectLoginNotificationProvider(ProductDetailFragment instance,
      LoginNotificationProvider loginNotificationProvider) {
    instance.loginNotificationProvider = loginNotificationProvider;
  }

  /**
   * Writes the field named offerAnalyticsUtil. Only the parameter type is shared with
   * injectOffersAnalyticsManager, so mixing up the two methods compiles silently.
   */
  public static void injectOfferAnalyticsUtil(ProductDetailFragment instance,
      OffersAnalyticsManager offerAnalyticsUtil) {
    instance.offerAnalyticsUtil = offerAnalyticsUtil;
  }

  /**
   * The first setter called by injectMembers, so a null fragment throws here.
   */
  public static void injectOfferDataCache(ProductDetailFragment instance,
      OfferCycleCache offerDataCache) {
    instance.offerDataCache = offerDataCache;
  }

  /**
   * Fills offersAnalyticsManager, which is a different field from offerAnalyticsUtil even though
   * both hold an OffersAnalyticsManager.
   */
  public static void injectOffersAnalyticsManager(ProductDetailFragment instance,
      OffersAnalyticsManager offersAnalyticsManager) {
    instance.offersAnalyticsManager = offersAnalyticsManager;
  }

  public static void injectProductDetailsValueMapper(ProductDetailFragment instance,
      ProductDetailsValueMapper productDetailsValueMapper) {
    instance.productDetailsValueMapper = productDetailsValueMapper;
  }

  /**
   * Stores whatever ViewManager is passed, including null.
   */
  public static void injectViewManager(ProductDetailFragment instance, ViewManager viewManager) {
    instance.viewManager = viewManager;
  }

  /**
   * Field type is the concrete XtraFeaturesManagerImpl rather than the FeaturesManager interface
   * type used for featuresManager, so a value only of type FeaturesManager cannot be passed here.
   */
  public static void injectXtraFeaturesManagerImpl(ProductDetailFragment instance,
      XtraFeaturesManagerImpl xtraFeaturesManagerImpl) {
    instance.xtraFeaturesManagerImpl = xtraFeaturesManagerImpl;
  }
}
