/*
 * Builds MarketplaceHomeViewModel instances for Dagger. The constructor only stores fifteen
 * providers. Each get() call resolves every provider once and passes the results, in constructor
 * order, to newInstance, which calls the view model's constructor. create is a static route to a
 * new factory, and newInstance works alone when the dependencies are already at hand. Nothing is
 * cached here, so whether repeated get() calls share dependencies depends only on the providers
 * passed in.
 */
package com.zalrelio.marketplace.home.viewmodel;

import com.zalrelio.marketplace.analytics.Analytics;
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper;
import com.zalrelio.marketplace.brand.domain.FetchBrandsUseCase;
import com.zalrelio.marketplace.brand.domain.GetBrandsUseCase;
import com.zalrelio.marketplace.cart.domain.GetCartCountUseCase;
import com.zalrelio.marketplace.home.ui.HomeUiMapper;
import com.zalrelio.marketplace.home.usecase.FetchNextCategoryRecommendationsUseCase;
import com.zalrelio.marketplace.home.usecase.GetCategoryRecommendationsUseCase;
import com.zalrelio.marketplace.home.usecase.GetLastSeenRecommendationsUseCase;
import com.zalrelio.marketplace.home.usecase.UpdateCategoryRecommendationsUseCase;
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository;
import com.zalrelio.marketplace.recommendation.usecase.GetRecommendationLinkUseCase;
import com.zalrelio.marketplace.remote_config.domain.GetPdpNavDirectionsUseCase;
import com.zalrelio.marketplace.search.usecase.GetSearchHintUseCase;
import com.zalrelio.marketplace.wishlist.domain.UpdateWishlistUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketplaceHomeViewModel_Factory implements Factory<MarketplaceHomeViewModel> {
  /**
   * The providers are stored unresolved and none is called until get(), so building the factory
   * never constructs analytics or any use case.
   */
  private final Provider<Analytics> analyticsProvider;

  /**
   * Supplies the repository that the view model takes second, between analytics and the item
   * mapper; get() must keep that position.
   */
  private final Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider;

  private final Provider<AnalyticsItemMapper> analyticsItemMapperProvider;

  /**
   * The mapper goes to the view model fourth; nothing in this class calls it.
   */
  private final Provider<HomeUiMapper> homeUiMapperProvider;

  /**
   * Each of the fifteen providers has its own type, so passing results in the wrong order fails to
   * compile instead of silently swapping dependencies.
   */
  private final Provider<GetLastSeenRecommendationsUseCase> getLastSeenRecommendationsUseCaseProvider;

  private final Provider<GetCategoryRecommendationsUseCase>
      getCategoryRecommendationsUseCaseProvider;

  private final Provider<UpdateCategoryRecommendationsUseCase>
      updateCategoryRecommendationsUseCaseProvider;

  private final Provider<FetchNextCategoryRecommendationsUseCase>
      fetchNextCategoryRecommendationsUseCaseProvider;

  /**
   * Both brand providers are resolved on every get() call, right after the four recommendation use
   * cases.
   */
  private final Provider<GetBrandsUseCase> getBrandsUseCaseProvider;

  private final Provider<FetchBrandsUseCase> fetchBrandsUseCaseProvider;

  private final Provider<GetSearchHintUseCase> getSearchHintUseCaseProvider;

  /**
   * The link and navigation values go into the view model unchanged; this class never inspects
   * them.
   */
  private final Provider<GetRecommendationLinkUseCase> getRecommendationLinkUseCaseProvider;

  private final Provider<GetPdpNavDirectionsUseCase> getPdpNavDirectionsUseCaseProvider;

  /**
   * The wishlist and cart providers are the last two arguments and are resolved last.
   */
  private final Provider<UpdateWishlistUseCase> updateWishlistUseCaseProvider;

  private final Provider<GetCartCountUseCase> getCartCountUseCaseProvider;

  /**
   * The constructor does no null checks, so a null provider fails only later, when get() calls it.
   */
  public MarketplaceHomeViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider,
      Provider<AnalyticsItemMapper> analyticsItemMapperProvider,
      Provider<HomeUiMapper> homeUiMapperProvider,
      Provider<GetLastSeenRecommendationsUseCase> getLastSeenRecommendationsUseCaseProvider,
      Provider<GetCategoryRecommendationsUseCase> getCategoryRecommendationsUseCaseProvider,
      Provider<UpdateCategoryRecommendationsUseCase> updateCategoryRecommendationsUseCaseProvider,
      Provider<FetchNextCategoryRecommendationsUseCase> fetchNextCategoryRecommendationsUseCaseProvider,
      Provider<GetBrandsUseCase> getBrandsUseCaseProvider,
      Provider<FetchBrandsUseCase> fetchBrandsUseCaseProvider,
      Provider<GetSearchHintUseCase> getSearchHintUseCaseProvider,
      Provider<GetRecommendationLinkUseCase> getRecommendationLinkUseCaseProvider,
      Provider<GetPdpNavDirectionsUseCase> getPdpNavDirectionsUseCaseProvider,
      Provider<UpdateWishlistUseCase> updateWishlistUseCaseProvider,
      Provider<GetCartCountUseCase> getCartCountUseCaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.lastSeenRecommendationsRepositoryProvider = lastSeenRecommendationsRepositoryProvider;
    this.analyticsItemMapperProvider = analyticsItemMapperProvider;
    this.homeUiMapperProvider = homeUiMapperProvider;
    this.getLastSeenRecommendationsUseCaseProvider = getLastSeenRecommendationsUseCaseProvider;
    this.getCategoryRecommendationsUseCaseProvider = getCategoryRecommendationsUseCaseProvider;
    this.updateCategoryRecommendationsUseCaseProvider = updateCategoryRecommendationsUseCaseProvider;
    this.fetchNextCategoryRecommendationsUseCaseProvider = fetchNextCategoryRecommendationsUseCaseProvider;
    this.getBrandsUseCaseProvider = getBrandsUseCaseProvider;
    this.fetchBrandsUseCaseProvider = fetchBrandsUseCaseProvider;
    this.getSearchHintUseCaseProvider = getSearchHintUseCaseProvider;
    this.getRecommendationLinkUseCaseProvider = getRecommendationLinkUseCaseProvider;
    this.getPdpNavDirectionsUseCaseProvider = getPdpNavDirectionsUseCaseProvider;
    this.updateWishlistUseCaseProvider = updateWishlistUseCaseProvider;
    this.getCartCountUseCaseProvider = getCartCountUseCaseProvider;
  }

  /**
   * Each call builds a new view model and calls get() on all fifteen providers. A provider that
   * creates objects per call gives each view model its own copies, while a scoped one shares them.
   */
  @Override
  public MarketplaceHomeViewModel get() {
    // Java evaluates the arguments left to right, so any side effects in the providers happen in
    // constructor order, analytics first and cart count last.
    return newInstance(analyticsProvider.get(), lastSeenRecommendationsRepositoryProvider.get(), analyticsItemMapperProvider.get(), homeUiMapperProvider.get(), getLastSeenRecommendationsUseCaseProvider.get(), getCategoryRecommendationsUseCaseProvider.get(), updateCategoryRecommendationsUseCaseProvider.get(), fetchNextCategoryRecommendationsUseCaseProvider.get(), getBrandsUseCaseProvider.get(), fetchBrandsUseCaseProvider.get(), getSearchHintUseCaseProvider.get(), getRecommendationLinkUseCaseProvider.get(), getPdpNavDirectionsUseCaseProvider.get(), updateWishlistUseCaseProvider.get(), getCartCountUseCaseProvider.get());
  }

  /**
   * A static alternative to the constructor with the same parameters in the same order; it returns
   * a new factory on every call rather than a shared one.
   */
  public static MarketplaceHomeViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<LastSeenRecommendationsRepository> lastSeenRecommendationsRepositoryProvider,
      Provider<AnalyticsItemMapper> analyticsItemMapperProvider,
      Provider<HomeUiMapper> homeUiMapperProvider,
      Provider<GetLastSeenRecommendationsUseCase> getLastSeenRecommendationsUseCaseProvider,
      Provider<GetCategoryRecommendationsUseCase> getCategoryRecommendationsUseCaseProvider,
      Provider<UpdateCategoryRecommendationsUseCase> updateCategoryRecommendationsUseCaseProvider,
      Provider<FetchNextCategoryRecommendationsUseCase> fetchNextCategoryRecommendationsUseCaseProvider,
      Provider<GetBrandsUseCase> getBrandsUseCaseProvider,
      Provider<FetchBrandsUseCase> fetchBrandsUseCaseProvider,
      Provider<GetSearchHintUseCase> getSearchHintUseCaseProvider,
      Provider<GetRecommendationLinkUseCase> getRecommendationLinkUseCaseProvider,
      Provider<GetPdpNavDirectionsUseCase> getPdpNavDirectionsUseCaseProvider,
      Provider<UpdateWishlistUseCase> updateWishlistUseCaseProvider,
      Provider<GetCartCountUseCase> getCartCountUseCaseProvider) {
    return new MarketplaceHomeViewModel_Factory(analyticsProvider, lastSeenRecommendationsRepositoryProvider, analyticsItemMapperProvider, homeUiMapperProvider, getLastSeenRecommendationsUseCaseProvider, getCategoryRecommendationsUseCaseProvider, updateCategoryRecommendationsUseCaseProvider, fetchNextCategoryRecommendationsUseCaseProvider, getBrandsUseCaseProvider, fetchBrandsUseCaseProvider, getSearchHintUseCaseProvider, getRecommendationLinkUseCaseProvider, getPdpNavDirectionsUseCaseProvider, updateWishlistUseCaseProvider, getCartCountUseCaseProvider);
  }

  /**
   * Bypasses the providers entirely. get() relies on it, and callers that already hold all fifteen
   * dependencies can call it directly.
   */
  public static MarketplaceHomeViewModel newInstance(Analytics analytics,
      LastSeenRecommendationsRepository lastSeenRecommendationsRepository,
      AnalyticsItemMapper analyticsItemMapper, HomeUiMapper homeUiMapper,
      GetLastSeenRecommendationsUseCase getLastSeenRecommendationsUseCase,
      GetCategoryRecommendationsUseCase getCategoryRecommendationsUseCase,
      UpdateCategoryRecommendationsUseCase updateCategoryRecommendationsUseCase,
      FetchNextCategoryRecommendationsUseCase fetchNextCategoryRecommendationsUseCase,
      GetBrandsUseCase getBrandsUseCase, FetchBrandsUseCase fetchBrandsUseCase,
      GetSearchHintUseCase getSearchHintUseCase,
      GetRecommendationLinkUseCase getRecommendationLinkUseCase,
      GetPdpNavDirectionsUseCase getPdpNavDirectionsUseCase,
      UpdateWishlistUseCase updateWishlistUseCase, GetCartCountUseCase getCartCountUseCase) {
    // The arguments go straight to the view model constructor, so its parameter order and this one
    // must stay matched.
    return new MarketplaceHomeViewModel(analytics, lastSeenRecommendationsRepository, analyticsItemMapper, homeUiMapper, getLastSeenRecommendationsUseCase, getCategoryRecommendationsUseCase, updateCategoryRecommendationsUseCase, fetchNextCategoryRecommendationsUseCase, getBrandsUseCase, fetchBrandsUseCase, getSearchHintUseCase, getRecommendationLinkUseCase, getPdpNavDirectionsUseCase, updateWishlistUseCase, getCartCountUseCase);
  }
}
