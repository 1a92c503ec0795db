/*
 * Holds factory methods that build the product detail page's mapper graph and its two use cases,
 * each from the dependencies passed in. The mappers feed into one another: PriceMapper reaches
 * DeliveryInfoMapper, BuyBoxShippingMapper and BuyBoyPriceMapper. Those feed BuyBoxMapper, which
 * goes into OfferSectionMapper, and ProductMapper at the top collects the header, variant, extra
 * information, offer section, review, energy and recommendation mappers. Resources, PriceMapper,
 * CategoryMapper and several other mappers are not built here and must be supplied by the caller.
 */
package com.zalrelio.marketplace.ui.pdp.usecase

import android.content.res.Resources

import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.common.product.CategoryMapper
import com.zalrelio.marketplace.common.product.StockWarningMapper
import com.zalrelio.marketplace.model.EnergyMapper
import com.zalrelio.marketplace.model.ProductDetailsRepository
import com.zalrelio.marketplace.model.ReturnPeriodMapper
import com.zalrelio.marketplace.model.product.BuyBoxMapper
import com.zalrelio.marketplace.model.product.BuyBoxSellerMapper
import com.zalrelio.marketplace.model.product.BuyBoxShippingMapper
import com.zalrelio.marketplace.model.product.BuyBoyPriceMapper
import com.zalrelio.marketplace.model.product.ConditionItemMapper
import com.zalrelio.marketplace.model.product.CustomerReviewMapper
import com.zalrelio.marketplace.model.product.DeliveryInfoMapper
import com.zalrelio.marketplace.model.product.DeliveryResponseMapper
import com.zalrelio.marketplace.model.product.ExtraInformationMapper
import com.zalrelio.marketplace.model.product.HeaderMapper
import com.zalrelio.marketplace.model.product.NDDTimeMapper
import com.zalrelio.marketplace.model.product.OfferSectionMapper
import com.zalrelio.marketplace.model.product.PdpEnergyMapper
import com.zalrelio.marketplace.model.product.PdpRecommendationMapper
import com.zalrelio.marketplace.model.product.ProductMapper
import com.zalrelio.marketplace.model.product.ReturnInfoMapper
import com.zalrelio.marketplace.model.product.VariantMapper
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository
import com.zalrelio.marketplace.recommendation.ui.RecommendationUiMapper
import com.zalrelio.marketplace.wishlist.domain.WishlistRepository

/**
 * Keeps no state. Each method that calls a constructor returns a new instance on every call, so
 * whoever calls these methods decides whether one mapper instance is shared.
 */
class PdpDomainModule {
    /**
     * Arguments go to the constructor by position, so their order must match BuyBoxMapper's
     * parameters. The FbkResponseMapper is passed under the name fbkTypeMapper, and the
     * EnergyMapper here is a different type from the PdpEnergyMapper that ProductMapper receives.
     */
    fun provideBuyBoxMapper(
        resources: Resources,
        returnInfoMapper: ReturnInfoMapper,
        energyMapper: EnergyMapper,
        conditionItemMapper: ConditionItemMapper,
        buyBoyPriceMapper: BuyBoyPriceMapper,
        buyBoxShippingMapper: BuyBoxShippingMapper,
        buyBoxSellerMapper: BuyBoxSellerMapper,
        fbkTypeMapper: FbkResponseMapper,
        stockWarningMapper: StockWarningMapper,
        categoryMapper: CategoryMapper,
    ): BuyBoxMapper = BuyBoxMapper(
        resources,
        returnInfoMapper,
        energyMapper,
        conditionItemMapper,
        buyBoyPriceMapper,
        buyBoxShippingMapper,
        buyBoxSellerMapper,
        fbkTypeMapper,
        stockWarningMapper,
        categoryMapper,
    )

    fun provideBuyBoxSellerMapper(
        resources: Resources,
    ): BuyBoxSellerMapper = BuyBoxSellerMapper(
        resources,
    )

    /**
     * Takes a DeliveryInfoMapper, which itself wraps a PriceMapper, so one PriceMapper can reach
     * this mapper both directly and through delivery info if the caller shares it.
     */
    fun provideBuyBoxShippingMapper(
        deliveryInfoMapper: DeliveryInfoMapper,
        priceMapper: PriceMapper,
        resources: Resources,
        nddTimeMapper: NDDTimeMapper,
        deliveryResponseMapper: DeliveryResponseMapper,
    ): BuyBoxShippingMapper = BuyBoxShippingMapper(
        deliveryInfoMapper,
        priceMapper,
        resources,
        nddTimeMapper,
        deliveryResponseMapper,
    )

    fun provideBuyBoyPriceMapper(
        priceMapper: PriceMapper,
    ): BuyBoyPriceMapper = BuyBoyPriceMapper(
        priceMapper,
    )

    fun provideConditionItemMapper(
        resources: Resources,
    ): ConditionItemMapper = ConditionItemMapper(
        resources,
    )

    fun provideCustomerReviewMapper(
        resources: Resources,
    ): CustomerReviewMapper = CustomerReviewMapper(
        resources,
    )

    fun provideDeliveryInfoMapper(
        priceMapper: PriceMapper,
    ): DeliveryInfoMapper = DeliveryInfoMapper(
        priceMapper,
    )

    fun provideExtraInformationMapper(
        resources: Resources,
    ): ExtraInformationMapper = ExtraInformationMapper(
        resources,
    )

    /**
     * This use case only starts loading; the use case below reads the loaded product.
     */
    fun provideFetchProductUseCase(
        productDetailsRepository: ProductDetailsRepository,
    ): FetchProductUseCase = FetchProductUseCase(
        productDetailsRepository,
    )

    /**
     * The four repositories are passed in the constructor's order. The wishlist is read and the
     * last-seen and history repositories are written for each product emission.
     */
    fun provideGetProductUseCase(
        productDetailsRepository: ProductDetailsRepository,
        wishlistRepository: WishlistRepository,
        lastSeenRecommendationsRepository: LastSeenRecommendationsRepository,
        customerHistoryRepository: CustomerHistoryRepository,
    ): GetProductUseCase = GetProductUseCase(
        productDetailsRepository,
        wishlistRepository,
        lastSeenRecommendationsRepository,
        customerHistoryRepository,
    )

    fun provideHeaderMapper(
        categoryMapper: CategoryMapper,
    ): HeaderMapper = HeaderMapper(
        categoryMapper,
    )

    /**
     * Takes the finished BuyBoxMapper, so the whole buy box chain must be built before the offer
     * section can be.
     */
    fun provideOfferSectionMapper(
        buyBoxMapper: BuyBoxMapper,
        priceMapper: PriceMapper,
        categoryMapper: CategoryMapper,
        resources: Resources,
    ): OfferSectionMapper = OfferSectionMapper(
        buyBoxMapper,
        priceMapper,
        categoryMapper,
        resources,
    )

    fun providePdpRecommendationMapper(
        recommendationUiMapper: RecommendationUiMapper,
    ): PdpRecommendationMapper = PdpRecommendationMapper(recommendationUiMapper)

    /**
     * Sits at the top of the mapper graph and depends, directly or through OfferSectionMapper and
     * its buy box chain, on every mapper type provided in this class.
     */
    fun provideProductMapper(
        headerMapper: HeaderMapper,
        variantMapper: VariantMapper,
        extraInformationMapper: ExtraInformationMapper,
        offerSectionMapper: OfferSectionMapper,
        customerReviewMapper: CustomerReviewMapper,
        energyMapper: PdpEnergyMapper,
        recommendationMapper: PdpRecommendationMapper,
    ): ProductMapper = ProductMapper(
        headerMapper,
        variantMapper,
        extraInformationMapper,
        offerSectionMapper,
        customerReviewMapper,
        energyMapper,
        recommendationMapper,
    )

    /**
     * The ReturnPeriodMapper can come from provideReturnPeriodMapper below or from any other
     * instance the caller passes.
     */
    fun provideReturnInfoMapper(
        resources: Resources,
        returnPeriodMapper: ReturnPeriodMapper,
    ): ReturnInfoMapper = ReturnInfoMapper(
        resources,
        returnPeriodMapper,
    )

    /**
     * Constructs nothing: the type name is used as a value, so this method and the two below
     * return the same single instance on every call, unlike the methods above.
     */
    fun providePdpEnergyMapper(): PdpEnergyMapper = PdpEnergyMapper

    fun provideReturnPeriodMapper(): ReturnPeriodMapper = ReturnPeriodMapper

    fun provideVariantMapper(): VariantMapper = VariantMapper
}
