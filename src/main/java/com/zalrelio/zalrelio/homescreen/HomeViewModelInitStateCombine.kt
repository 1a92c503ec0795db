/*
 * Turns seven source flows into home screen state on the HomeViewModel and emits Unit each time
 * that state is rebuilt. collect runs combine over the flows array and reads each value by
 * position. From those values it picks the first customer, store features, the matching country
 * config and an SMP flag, and builds five teaser use cases. It then emits toolbar and home store
 * data into the view model, replaces the active teaser list and tracks impressions, in that order.
 * It also writes the SMP flag into the shared StoreDataCacheProxy, so other readers of that field
 * see the latest combined result.
 */
package com.zalrelio.zalrelio.homescreen

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.model.countryConfig.CountryConfigResultEntity
import com.zalrelio.common.model.homestore.HomeStoreInfoDataEntity
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity
import com.zalrelio.zalrelio.homescreen.model.CustomerToolbarData
import com.zalrelio.zalrelio.homescreen.teaserconfig.crm.CRMTeaserUseCase
import com.zalrelio.zalrelio.homescreen.teaserconfig.marketplace.MarketplaceTeaserUseCase
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserUseCase
import com.zalrelio.zalrelio.homescreen.teaserconfig.shoppinghistory.ShoppingHistoryTeaserUseCase
import com.zalrelio.zalrelio.homescreen.teaserconfig.xtra.XtraTeaserUseCase
import com.zalrelio.zalrelio.homescreen.ui.homeStoreInformation.HomeStoreData
import com.zalrelio.zalrelio.homescreen.util.toHomeStoreInfo
import com.zalrelio.shoppinghistory.business.summary.PurchaseSummaryResponseCache
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines the home screen source flows, updates the toolbar, home store and teaser state
 * of the [HomeViewModel] and emits [Unit] for every combined value.
 */
internal class HomeViewModelInitStateCombine(
    private val flows: Array<Flow<Any?>>,
    private val homeViewModel: HomeViewModel
) : Flow<Unit> {
    /**
     * The unchecked casts rely on the flows array order: customers, store, teaser items, country
     * config results, home store infos, SMP items, purchase summary cache. With fewer than seven
     * flows, indexing states fails. Casts to generic List types check only that the value is a
     * List, so a wrong element type surfaces later where an element is used. With no customer, the
     * toolbar shows 0 points and isExtendedCard is false.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // combine calls the transform only after every flow has emitted at least once, so one
        // silent source blocks all home screen updates. After that, an emission from any single
        // source reruns the whole transform with the latest values of the others, rebuilding every
        // teaser use case each time.
        combine(*flows, transform = { states ->
            val customers = states[0] as List<LoyaltyCustomerEntity>
            val store = states[1] as StoreEntity?
            val teaserItems = states[2] as List<Nothing>
            val countryConfigResults = states[3] as List<CountryConfigResultEntity>
            val homeStoreInfos = states[4] as List<HomeStoreInfoDataEntity>
            val smpItems = states[5] as List<*>?
            val purchaseSummaryCache = states[6] as PurchaseSummaryResponseCache?

            val state = homeStoreInfos
                .firstOrNull()
                ?.toHomeStoreInfo()
                .let { RepositoryState.Content(it) }
            val customer = customers.firstOrNull()
            val isExtendedCard = customer?.extendedCardNumber != null
            val features = store?.features.orEmpty()
            val countryConfigs = countryConfigResults.firstOrNull()
            val storeCountryConfig = countryConfigs?.countries?.find {
                // With no store, store?.country is null, so only an entry with a null country
                // could match. Otherwise storeCountryConfig is null, the toolbar social stories
                // flag is false, and configVisibleTeasers receives null home screen items.
                it.country == store?.country
            }
            val retailEssentialsTeaser = ReTeaserUseCase(
                teaserItems, homeViewModel.xtraFeaturesManagerImpl,
                storeCountryConfig, homeViewModel.getMagazinesAvailabilityUseCase,
                features,
                homeViewModel.getNativeLeafletAvailabilityUseCase,
                homeViewModel.getSocialStoriesAvailabilityUseCase,
            )
            val couponSliderVisibilityUseCase =
                homeViewModel.getCouponSliderVisibilityUseCase
            val marketplaceUseCase =
                homeViewModel.getMarketplaceEnabledUseCase
            val isSmpEnabled = homeViewModel.getSmpEnabledUseCase(
                features,
                !smpItems.isNullOrEmpty()
            )
            StoreDataCacheProxy.isSMPEnabled = isSmpEnabled
            val crmTeaser = CRMTeaserUseCase(
                features,
                couponSliderVisibilityUseCase,
                marketplaceUseCase,
                teaserItems,
                isSmpEnabled,
                homeViewModel.xtraFeaturesManagerImpl,
            )

            val marketplaceTeaserUseCase =
                MarketplaceTeaserUseCase(
                    homeViewModel.getMarketplaceEnabledUseCase,
                    homeViewModel.isBlackWeekEnabledUseCase,
                    homeViewModel.xtraFeaturesManagerImpl
                )
            val shoppingHistoryUseCase =
                ShoppingHistoryTeaserUseCase(
                    homeViewModel.xtraFeaturesManagerImpl,
                    homeViewModel.purchaseSummaryRepository,
                )
            val xtraTeaser = XtraTeaserUseCase(
                features,
                teaserItems,
                homeViewModel.xtraFeaturesManagerImpl,
                homeViewModel.getMarketplaceEnabledUseCase(),
                isExtendedCard,
                homeViewModel.getSmpEnabledUseCase(
                    features,
                    !smpItems.isNullOrEmpty()
                ),
            )


            homeViewModel._customerToolbarData.emit(
                CustomerToolbarData(
                    store?.let { sic -> homeViewModel.getUserName(sic) }.orEmpty(),
                    customer?.points ?: 0,
                    homeViewModel.authController.isLoggedIn(),
                    isExtendedCard,
                    state.contentOrNull,
                    homeViewModel.xtraFeaturesManagerImpl.isXtraFeatureEnabled(),
                    storeCountryConfig?.socialStoriesId?.toLongOrNull() != null
                )
            )

            homeViewModel._homeStoreData.emit(
                HomeStoreData(
                    city = store?.city,
                    street = store?.street,
                    isOpen = homeViewModel.openingHourService.isOpen(store),
                    isEarlyOpen =
                    store?.isStoreEarlyOpen() ?: false,
                )
            )

            homeViewModel._homeActiveTeaser.value =
                homeViewModel._homeActiveTeaser.value.copy(
                    homeTeaser = homeViewModel.configVisibleTeasers(
                        listOf(
                            retailEssentialsTeaser,
                            crmTeaser,
                            marketplaceTeaserUseCase,
                            xtraTeaser,
                            shoppingHistoryUseCase,
                        ),
                        storeCountryConfig?.homeScreenItems
                    )
                )
            homeViewModel.trackTeaserImpression()
        }).collect {
            // Unit is emitted only after the transform's emissions and state updates for that
            // combination have finished. The value carries no data, and downstream code reads the
            // results from the view model.
            collector.emit(Unit)
        }
    }
}
