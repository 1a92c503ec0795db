/*
 * Builds the checkout use cases and the order confirmation mapper by hand from supplied
 * dependencies. Both use cases wrap whatever repository is passed in, so reading and fetching
 * share one state only when the caller gives them the same instance.
 */
package com.zalrelio.marketplace.checkout.domain

import android.content.res.Resources
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationUiMapper
import com.zalrelio.marketplace.common.price.ui.PriceMapper

internal class CheckoutDomainModule {

    fun provideGetPurchaseSummaryUseCase(purchaseSummaryRepository: PurchaseSummaryRepository): GetPurchaseSummaryUseCase =
        GetPurchaseSummaryUseCase(
            purchaseSummaryRepository = purchaseSummaryRepository
        )

    fun provideFetchPurchaseSummaryUseCase(purchaseSummaryRepository: PurchaseSummaryRepository): FetchPurchaseSummaryUseCase =
        FetchPurchaseSummaryUseCase(
            purchaseSummaryRepository = purchaseSummaryRepository
        )

    /**
     * Arguments are passed by name, so the parameter order here need not match the mapper's
     * constructor.
     */
    fun provideOrderConfirmationUiMapper(
        resources: Resources,
        priceMapper: PriceMapper
    ): OrderConfirmationUiMapper = OrderConfirmationUiMapper(
        priceMapper = priceMapper,
        resources = resources
    )
}
