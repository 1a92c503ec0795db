/*
 * Builds ProductDetailsViewModel for Dagger from seventeen providers. They cover zip code lookup,
 * resources, analytics and tracking, product and recommendation loading, login, wishlist, cart
 * count and the home store country code. The constructor and create only store the providers.
 * get() resolves all seventeen in constructor order and hands them to newInstance, which calls the
 * view model's constructor, so each get() returns a new view model. Whether the dependencies
 * themselves are fresh or shared depends on their bindings, which this class does not decide.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel;

import android.content.res.Resources;

import com.zalrelio.common.cache.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.marketplace.analytics.Analytics;
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper;
import com.zalrelio.marketplace.cart.domain.AddToCartUseCase;
import com.zalrelio.marketplace.cart.domain.GetCartCountUseCase;
import com.zalrelio.marketplace.common.session.domain.IsLoggedInUseCase;
import com.zalrelio.marketplace.common.session.domain.LoginUseCase;
import com.zalrelio.marketplace.common.zip_code.domain.GetZipCodeUseCase;
import com.zalrelio.marketplace.mabaya_tracking.domain.MabayaTrackingRepository;
import com.zalrelio.marketplace.model.product.ProductMapper;
import com.zalrelio.marketplace.recommendation.usecase.FetchProductRecommendationsUseCase;
import com.zalrelio.marketplace.recommendation.usecase.GetProductRecommendationsUseCase;
import com.zalrelio.marketplace.ui.pdp.usecase.FetchProductUseCase;
import com.zalrelio.marketplace.ui.pdp.usecase.GetProductUseCase;
import com.zalrelio.marketplace.util.SharingUtil;
import com.zalrelio.marketplace.wishlist.domain.UpdateWishlistUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsViewModel_Factory implements Factory<ProductDetailsViewModel> {
  /**
   * Each field holds a Provider, not an instance, so building the factory resolves nothing and
   * each get() reads every provider again.
   */
  private final Provider<GetZipCodeUseCase> getZipCodeUseCaseProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MabayaTrackingRepository> mabayaTrackingRepositoryProvider;

  private final Provider<AnalyticsItemMapper> analyticsItemMapperProvider;

  private final Provider<ProductMapper> productMapperProvider;

  private final Provider<SharingUtil> sharingUtilProvider;

  /**
   * Product loading comes as two use cases, FetchProductUseCase and GetProductUseCase. This class
   * forwards both to the view model and picks neither.
   */
  private final Provider<FetchProductUseCase> fetchProductUseCaseProvider;

  private final Provider<GetProductUseCase> getProductUseCaseProvider;

  /**
   * The same fetch/get pairing holds for recommendations, and both providers are forwarded as a
   * pair.
   */
  private final Provider<FetchProductRecommendationsUseCase> fetchProductRecommendationsUseCaseProvider;

  private final Provider<GetProductRecommendationsUseCase> getProductRecommendationsUseCaseProvider;

  /**
   * IsLoggedInUseCase and LoginUseCase are kept as separate providers, so each get() resolves
   * both.
   */
  private final Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<UpdateWishlistUseCase> updateWishlistUseCaseProvider;

  private final Provider<AddToCartUseCase> addToCartUseCaseProvider;

  /**
   * GetCartCountUseCase and GetHomeStoreCountryCodeUseCase come last in every parameter list here.
   * An added dependency must be inserted at the same position in the fields, the constructor,
   * create, get() and newInstance.
   */
  private final Provider<GetCartCountUseCase> getCartCountUseCaseProvider;

  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  /**
   * Stores the providers in parameter order without checking any for null, so a null provider
   * surfaces only when get() calls it.
   */
  public ProductDetailsViewModel_Factory(
      Provider<GetZipCodeUseCase> getZipCodeUseCaseProvider, Provider<Resources> resourcesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MabayaTrackingRepository> mabayaTrackingRepositoryProvider,
      Provider<AnalyticsItemMapper> analyticsItemMapperProvider,
      Provider<ProductMapper> productMapperProvider, Provider<SharingUtil> sharingUtilProvider,
      Provider<FetchProductUseCase> fetchProductUseCaseProvider,
      Provider<GetProductUseCase> getProductUseCaseProvider,
      Provider<FetchProductRecommendationsUseCase> fetchProductRecommendationsUseCaseProvider,
      Provider<GetProductRecommendationsUseCase> getProductRecommendationsUseCaseProvider,
      Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UpdateWishlistUseCase> updateWishlistUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<GetCartCountUseCase> getCartCountUseCaseProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    this.getZipCodeUseCaseProvider = getZipCodeUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.mabayaTrackingRepositoryProvider = mabayaTrackingRepositoryProvider;
    this.analyticsItemMapperProvider = analyticsItemMapperProvider;
    this.productMapperProvider = productMapperProvider;
    this.sharingUtilProvider = sharingUtilProvider;
    this.fetchProductUseCaseProvider = fetchProductUseCaseProvider;
    this.getProductUseCaseProvider = getProductUseCaseProvider;
    this.fetchProductRecommendationsUseCaseProvider = fetchProductRecommendationsUseCaseProvider;
    this.getProductRecommendationsUseCaseProvider = getProductRecommendationsUseCaseProvider;
    this.isLoggedInUseCaseProvider = isLoggedInUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.updateWishlistUseCaseProvider = updateWishlistUseCaseProvider;
    this.addToCartUseCaseProvider = addToCartUseCaseProvider;
    this.getCartCountUseCaseProvider = getCartCountUseCaseProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
  }

  @Override
  public ProductDetailsViewModel get() {
    // Resolves the providers left to right, so if one throws, those after it are never read and no
    // view model is built. Because all seventeen parameter types differ, moving an argument to the
    // wrong slot would fail to compile instead of wiring the wrong dependency.
    return newInstance(getZipCodeUseCaseProvider.get(), resourcesProvider.get(), analyticsProvider.get(), mabayaTrackingRepositoryProvider.get(), analyticsItemMapperProvider.get(), productMapperProvider.get(), sharingUtilProvider.get(), fetchProductUseCaseProvider.get(), getProductUseCaseProvider.get(), fetchProductRecommendationsUseCaseProvider.get(), getProductRecommendationsUseCaseProvider.get(), isLoggedInUseCaseProvider.get(), loginUseCaseProvider.get(), updateWishlistUseCaseProvider.get(), addToCartUseCaseProvider.get(), getCartCountUseCaseProvider.get(), getHomeStoreCountryCodeUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor: it forwards the seventeen providers unchanged and in
   * the same order, resolving none of them.
   */
  public static ProductDetailsViewModel_Factory create(
      Provider<GetZipCodeUseCase> getZipCodeUseCaseProvider, Provider<Resources> resourcesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MabayaTrackingRepository> mabayaTrackingRepositoryProvider,
      Provider<AnalyticsItemMapper> analyticsItemMapperProvider,
      Provider<ProductMapper> productMapperProvider, Provider<SharingUtil> sharingUtilProvider,
      Provider<FetchProductUseCase> fetchProductUseCaseProvider,
      Provider<GetProductUseCase> getProductUseCaseProvider,
      Provider<FetchProductRecommendationsUseCase> fetchProductRecommendationsUseCaseProvider,
      Provider<GetProductRecommendationsUseCase> getProductRecommendationsUseCaseProvider,
      Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UpdateWishlistUseCase> updateWishlistUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<GetCartCountUseCase> getCartCountUseCaseProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    return new ProductDetailsViewModel_Factory(getZipCodeUseCaseProvider, resourcesProvider, analyticsProvider, mabayaTrackingRepositoryProvider, analyticsItemMapperProvider, productMapperProvider, sharingUtilProvider, fetchProductUseCaseProvider, getProductUseCaseProvider, fetchProductRecommendationsUseCaseProvider, getProductRecommendationsUseCaseProvider, isLoggedInUseCaseProvider, loginUseCaseProvider, updateWishlistUseCaseProvider, addToCartUseCaseProvider, getCartCountUseCaseProvider, getHomeStoreCountryCodeUseCaseProvider);
  }

  /**
   * Takes already-resolved dependencies and calls the constructor directly, with no providers
   * involved. get() reaches the view model only through here.
   */
  public static ProductDetailsViewModel newInstance(GetZipCodeUseCase getZipCodeUseCase,
      Resources resources, Analytics analytics,
      MabayaTrackingRepository mabayaTrackingRepository,
      AnalyticsItemMapper analyticsItemMapper, ProductMapper productMapper,
      SharingUtil sharingUtil, FetchProductUseCase fetchProductUseCase,
      GetProductUseCase getProductUseCase,
      FetchProductRecommendationsUseCase fetchProductRecommendationsUseCase,
      GetProductRecommendationsUseCase getProductRecommendationsUseCase,
      IsLoggedInUseCase isLoggedInUseCase, LoginUseCase loginUseCase,
      UpdateWishlistUseCase updateWishlistUseCase, AddToCartUseCase addToCartUseCase,
      GetCartCountUseCase getCartCountUseCase,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase) {
    // The argument order here must follow the view model's own constructor; this is the only place
    // in the class that names that constructor.
    return new ProductDetailsViewModel(getZipCodeUseCase, resources, analytics, mabayaTrackingRepository, analyticsItemMapper, productMapper, sharingUtil, fetchProductUseCase, getProductUseCase, fetchProductRecommendationsUseCase, getProductRecommendationsUseCase, isLoggedInUseCase, loginUseCase, updateWishlistUseCase, addToCartUseCase, getCartCountUseCase, getHomeStoreCountryCodeUseCase);
  }
}
