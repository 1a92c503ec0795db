/*
 * Builds SearchResultsViewModel from twelve dependencies: SearchResultItemMapper, Analytics,
 * MabayaTrackingRepository, FilterChipMapper, AnalyticsItemMapper, AnalyticsAttributesMapper,
 * GetZipCodeUseCase, GetSearchResultWithWishlistUseCase, GetPdpNavDirectionsUseCase,
 * GetCartCountUseCase, UpdateWishlistUseCase and GetTemporarySearchResultsUseCase. Each dependency
 * is held as a provider, so nothing is resolved when the factory is created. get() resolves all
 * twelve on every call and passes them to newInstance in constructor order. create() and the
 * public constructor are equivalent. newInstance lets code that already holds the instances build
 * the view model without providers.
 */
package com.zalrelio.marketplace.search.ui.viewmodel;

import com.zalrelio.marketplace.analytics.Analytics;
import com.zalrelio.marketplace.analytics.AnalyticsAttributesMapper;
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper;
import com.zalrelio.marketplace.cart.domain.GetCartCountUseCase;
import com.zalrelio.marketplace.common.zip_code.domain.GetZipCodeUseCase;
import com.zalrelio.marketplace.mabaya_tracking.domain.MabayaTrackingRepository;
import com.zalrelio.marketplace.remote_config.domain.GetPdpNavDirectionsUseCase;
import com.zalrelio.marketplace.search.ui.adapter.chip.FilterChipMapper;
import com.zalrelio.marketplace.search.usecase.GetSearchResultWithWishlistUseCase;
import com.zalrelio.marketplace.search.usecase.GetTemporarySearchResultsUseCase;
import com.zalrelio.marketplace.wishlist.domain.UpdateWishlistUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultsViewModel_Factory implements Factory<SearchResultsViewModel> {
  /**
   * Supplies the SearchResultItemMapper. The field name drops the type prefix, but this is the
   * first constructor argument.
   */
  private final Provider<SearchResultItemMapper> mapperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MabayaTrackingRepository> mabayaTrackingRepositoryProvider;

  private final Provider<FilterChipMapper> filterChipMapperProvider;

  private final Provider<AnalyticsItemMapper> analyticsItemMapperProvider;

  private final Provider<AnalyticsAttributesMapper> analyticsAttributesMapperProvider;

  /**
   * The field is named zipCodeUseCaseProvider although it yields GetZipCodeUseCase, and the view
   * model receives the instance as zipCodeUseCase.
   */
  private final Provider<GetZipCodeUseCase> zipCodeUseCaseProvider;

  private final Provider<GetSearchResultWithWishlistUseCase> getSearchResultWithWishlistUseCaseProvider;

  private final Provider<GetPdpNavDirectionsUseCase> getPdpNavDirectionsUseCaseProvider;

  private final Provider<GetCartCountUseCase> getCartCountUseCaseProvider;

  private final Provider<UpdateWishlistUseCase> updateWishlistUseCaseProvider;

  private final Provider<GetTemporarySearchResultsUseCase> getTemporarySearchResultsUseCaseProvider;

  /**
   * The constructor only stores the providers; resolving them here would build dependencies before
   * any view model is requested.
   */
  public SearchResultsViewModel_Factory(Provider<SearchResultItemMapper> mapperProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MabayaTrackingRepository> mabayaTrackingRepositoryProvider,
      Provider<FilterChipMapper> filterChipMapperProvider,
      Provider<AnalyticsItemMapper> analyticsItemMapperProvider,
      Provider<AnalyticsAttributesMapper> analyticsAttributesMapperProvider,
      Provider<GetZipCodeUseCase> zipCodeUseCaseProvider,
      Provider<GetSearchResultWithWishlistUseCase> getSearchResultWithWishlistUseCaseProvider,
      Provider<GetPdpNavDirectionsUseCase> getPdpNavDirectionsUseCaseProvider,
      Provider<GetCartCountUseCase> getCartCountUseCaseProvider,
      Provider<UpdateWishlistUseCase> updateWishlistUseCaseProvider,
      Provider<GetTemporarySearchResultsUseCase> getTemporarySearchResultsUseCaseProvider) {
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.mabayaTrackingRepositoryProvider = mabayaTrackingRepositoryProvider;
    this.filterChipMapperProvider = filterChipMapperProvider;
    this.analyticsItemMapperProvider = analyticsItemMapperProvider;
    this.analyticsAttributesMapperProvider = analyticsAttributesMapperProvider;
    this.zipCodeUseCaseProvider = zipCodeUseCaseProvider;
    this.getSearchResultWithWishlistUseCaseProvider = getSearchResultWithWishlistUseCaseProvider;
    this.getPdpNavDirectionsUseCaseProvider = getPdpNavDirectionsUseCaseProvider;
    this.getCartCountUseCaseProvider = getCartCountUseCaseProvider;
    this.updateWishlistUseCaseProvider = updateWishlistUseCaseProvider;
    this.getTemporarySearchResultsUseCaseProvider = getTemporarySearchResultsUseCaseProvider;
  }

  @Override
  public SearchResultsViewModel get() {
    // Providers are resolved strictly in field order. If any provider throws, the ones after it
    // are not called and no view model is built. Each call produces a new view model.
    return newInstance(mapperProvider.get(), analyticsProvider.get(), mabayaTrackingRepositoryProvider.get(), filterChipMapperProvider.get(), analyticsItemMapperProvider.get(), analyticsAttributesMapperProvider.get(), zipCodeUseCaseProvider.get(), getSearchResultWithWishlistUseCaseProvider.get(), getPdpNavDirectionsUseCaseProvider.get(), getCartCountUseCaseProvider.get(), updateWishlistUseCaseProvider.get(), getTemporarySearchResultsUseCaseProvider.get());
  }

  public static SearchResultsViewModel_Factory create(
      Provider<SearchResultItemMapper> mapperProvider, Provider<Analytics> analyticsProvider,
      Provider<MabayaTrackingRepository> mabayaTrackingRepositoryProvider,
      Provider<FilterChipMapper> filterChipMapperProvider,
      Provider<AnalyticsItemMapper> analyticsItemMapperProvider,
      Provider<AnalyticsAttributesMapper> analyticsAttributesMapperProvider,
      Provider<GetZipCodeUseCase> zipCodeUseCaseProvider,
      Provider<GetSearchResultWithWishlistUseCase> getSearchResultWithWishlistUseCaseProvider,
      Provider<GetPdpNavDirectionsUseCase> getPdpNavDirectionsUseCaseProvider,
      Provider<GetCartCountUseCase> getCartCountUseCaseProvider,
      Provider<UpdateWishlistUseCase> updateWishlistUseCaseProvider,
      Provider<GetTemporarySearchResultsUseCase> getTemporarySearchResultsUseCaseProvider) {
    // Arguments keep the constructor's order. All twelve provider types differ, so a swapped pair
    // fails to compile rather than silently miswiring.
    return new SearchResultsViewModel_Factory(mapperProvider, analyticsProvider, mabayaTrackingRepositoryProvider, filterChipMapperProvider, analyticsItemMapperProvider, analyticsAttributesMapperProvider, zipCodeUseCaseProvider, getSearchResultWithWishlistUseCaseProvider, getPdpNavDirectionsUseCaseProvider, getCartCountUseCaseProvider, updateWishlistUseCaseProvider, getTemporarySearchResultsUseCaseProvider);
  }

  public static SearchResultsViewModel newInstance(SearchResultItemMapper mapper,
      Analytics analytics, MabayaTrackingRepository mabayaTrackingRepository,
      FilterChipMapper filterChipMapper, AnalyticsItemMapper analyticsItemMapper,
      AnalyticsAttributesMapper analyticsAttributesMapper, GetZipCodeUseCase zipCodeUseCase,
      GetSearchResultWithWishlistUseCase getSearchResultWithWishlistUseCase,
      GetPdpNavDirectionsUseCase getPdpNavDirectionsUseCase,
      GetCartCountUseCase getCartCountUseCase, UpdateWishlistUseCase updateWishlistUseCase,
      GetTemporarySearchResultsUseCase getTemporarySearchResultsUseCase) {
    // Argument order mirrors the SearchResultsViewModel constructor. Adding a dependency means
    // extending this method, the constructor, create(), get() and the fields together.
    return new SearchResultsViewModel(mapper, analytics, mabayaTrackingRepository, filterChipMapper, analyticsItemMapper, analyticsAttributesMapper, zipCodeUseCase, getSearchResultWithWishlistUseCase, getPdpNavDirectionsUseCase, getCartCountUseCase, updateWishlistUseCase, getTemporarySearchResultsUseCase);
  }
}
