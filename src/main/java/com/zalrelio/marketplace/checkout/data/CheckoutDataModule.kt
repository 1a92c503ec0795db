/*
 * Factory methods that wire the checkout data layer: AddressMapper and CheckoutItemMapper feed
 * PurchaseSummaryMapper, which is then combined with the API and zip code persister into the
 * repository. The module holds no fields, so every call builds a new object, and dependencies must
 * be built before the objects that take them.
 */
package com.zalrelio.marketplace.checkout.data

import android.content.res.Resources
import com.zalrelio.marketplace.cart.ui.CartShippingMapper
import com.zalrelio.marketplace.checkout.domain.PurchaseSummaryRepository
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper
import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper
import com.zalrelio.marketplace.common.product.CategoryMapper
import com.zalrelio.marketplace.common.zip_code.ZipCodePersister
import com.zalrelio.marketplace.network.service.MarketplaceApi

class CheckoutDataModule {

    fun provideAddressMapper(
        resources: Resources,
    ): AddressMapper {
        return AddressMapper(
            resources,
        )
    }

    fun provideCheckoutItemMapper(
        offerResponseMapper: OfferResponseMapper,
        fbkTypeMapper: FbkResponseMapper,
        categoryMapper: CategoryMapper,
        cartShippingMapper: CartShippingMapper,
    ): CheckoutItemMapper {
        return CheckoutItemMapper(
            offerResponseMapper,
            fbkTypeMapper,
            categoryMapper,
            cartShippingMapper,
        )
    }

    /**
     * Takes both finished mappers, so AddressMapper and CheckoutItemMapper have to be provided
     * first.
     */
    fun providePurchaseSummaryMapper(
        resources: Resources,
        addressMapper: AddressMapper,
        checkoutItemMapper: CheckoutItemMapper,
    ): PurchaseSummaryMapper {
        return PurchaseSummaryMapper(
            resources,
            addressMapper,
            checkoutItemMapper,
        )
    }

    /**
     * The return type is the interface, so PurchaseSummaryRepositoryImpl stays behind it.
     */
    fun providePurchaseSummaryRepository(
        marketplaceApi: MarketplaceApi,
        purchaseSummaryMapper: PurchaseSummaryMapper,
        zipCodePersister: ZipCodePersister,
    ): PurchaseSummaryRepository {
        return PurchaseSummaryRepositoryImpl(
            marketplaceApi,
            purchaseSummaryMapper,
            zipCodePersister,
        )
    }
}
