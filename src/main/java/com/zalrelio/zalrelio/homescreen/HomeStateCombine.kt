/*
 * Builds home-screen state from six upstream flows. Each time any flow emits, the latest values
 * are cast by position and turned into toolbar data, store header data and an ordered teaser list.
 * These are written into the view model's state holders, and then teaser impressions are tracked.
 * Collecting this flow is what drives the work, and the flows array must keep the order customers,
 * store, teaser contents, country config, home store info, coupon slider data.
 */
package com.zalrelio.zalrelio.homescreen

import com.zalrelio.common.model.countryConfig.CountryConfigResultEntity
import com.zalrelio.common.model.homestore.HomeStoreInfoDataEntity
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity
import com.zalrelio.zalrelio.homescreen.model.CustomerToolbarData
import com.zalrelio.zalrelio.homescreen.teaserconfig.crm.CRMTeaserUseCase
import com.zalrelio.zalrelio.homescreen.teaserconfig.marketplace.MarketplaceTeaserUseCase
import com.zalrelio.zalrelio.homescreen.teaserconfig.mss.MSSTeaserUseCase
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserUseCase
import com.zalrelio.zalrelio.homescreen.ui.homeStoreInformation.HomeStoreData
import com.zalrelio.zalrelio.homescreen.util.toHomeStoreInfo
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class HomeStateCombine(private val flows: Array<Flow<Any?>>, private val model: HomeViewModel) :
    Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // combine waits until every flow has emitted once, then reruns this block with the latest
        // value of each whenever any of them emits.
        combine(*flows) { arrayOfAny ->
            val customerList = arrayOfAny[0] as List<LoyaltyCustomerEntity>
            val storeEntity = arrayOfAny[1] as StoreEntity?
            val smpTeaserContents = arrayOfAny[2] as List<ContentTeaserContentEntity>
            val countryConfigResults =
                arrayOfAny[3] as List<CountryConfigResultEntity>
            val homeInfoData = arrayOfAny[4] as List<HomeStoreInfoDataEntity>
            // Only this slot tolerates a null list, and it is read only for emptiness.
            val couponSliderDataList =
                (arrayOfAny[5] as List<*>?)

            val homeStoreInfo = homeInfoData.firstOrNull()
                ?.toHomeStoreInfo()
            val activePoint = RepositoryState.Content(homeStoreInfo)

            // An empty customer list or a missing extended card number gives false.
            val erLoyaltyUserStatus =
                customerList.firstOrNull()?.extendedCardNumber != null
            val features = storeEntity?.features.orEmpty()

            // Only the first config result is used; with no store, the match is an entry whose
            // country is null, if any.
            val countryConfigResult =
                countryConfigResults.firstOrNull()
            // Country config matching the store's country
            val mainConfig = countryConfigResult?.countries?.firstOrNull { it.country == storeEntity?.country }

            val reTeaser = ReTeaserUseCase(
                smpTeaserContents,
                mainConfig,
                model.getMagazinesAvailabilityUseCase,
                features,
                model.getNativeLeafletAvailabilityUseCase
            )
            // Null and empty both give false: null?.isNotEmpty() is null, and null == true is
            // false.
            val couponEnabled = couponSliderDataList?.isNotEmpty() == true
            val shoppingMarketplace = model.getSmpEnabledUseCase(features, couponEnabled)
            val crmTeaser = CRMTeaserUseCase(
                features,
                model.getCouponSliderVisibilityUseCase,
                model.getMarketplaceEnabledUseCase,
                smpTeaserContents,
                shoppingMarketplace
            )
            val mssTeaser = MSSTeaserUseCase(features)
            val marketPlaceTeaser = MarketplaceTeaserUseCase(model.getMarketplaceEnabledUseCase)

            // Toolbar data is emitted before store data; a missing store gives an empty name and
            // missing points default to 0.
            model._customerToolbarData.emit(
                CustomerToolbarData(
                    storeEntity?.let { model.getUserName(it) }.orEmpty(),
                    customerList.firstOrNull()?.points ?: 0,
                    model.authController.isLoggedIn(),
                    erLoyaltyUserStatus,
                    activePoint.contentOrNull
                )
            )
            model._homeStoreData.emit(
                HomeStoreData(
                    storeCity = storeEntity?.city,
                    storeAddress = storeEntity?.street,
                    isHomeHulkOpen = model.openingHourService.isOpen(storeEntity),
                    isStoreEarlyOpen = storeEntity?.isStoreEarlyOpen ?: false,
                )
            )

            // copy keeps the other teaser-state fields and replaces only the list, passed in fixed
            // order and filtered against the country's home screen items.
            model._homeActiveTeaser.value =
                model._homeActiveTeaser.value.copy(
                    teasers = model.configVisibleTeasers(
                        teasers = listOf(reTeaser, crmTeaser, mssTeaser, marketPlaceTeaser),
                        mainConfig?.homeScreenItems
                    )
                )

            // Runs after the new teasers are set, once per recombination.
            model.trackTeaserImpression()
        }.collect(collector)
    }
}
