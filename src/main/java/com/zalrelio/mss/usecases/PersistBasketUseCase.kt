/*
 * Records a basket locally by reporting its quantity to analytics, saving its id and total, and
 * pushing it to the basket provider.
 */
package com.zalrelio.mss.usecases

import com.zalrelio.mss.data.MSSBasket
import com.zalrelio.mss.data.MSSPersistenceManager
import com.zalrelio.mss.ui.helper.analytics.MSSAnalyticsHelper
import javax.inject.Inject

class PersistBasketUseCase @Inject constructor(
    private val mssPersistenceManager: MSSPersistenceManager,
    private val mssAnalyticsHelper: MSSAnalyticsHelper,
    private val basketProvider: BasketProvider
) {
    suspend operator fun invoke(basket: MSSBasket) {
        // A null quantity is treated as 0 for both the analytics call and the saved total.
        val basketTotalAmount: Int = basket.quantity ?: 0
        mssAnalyticsHelper.trackBasketState(basketTotalAmount)
        // A null basket id keeps the previously saved id, while the total and provider are still
        // updated.
        basket.basketId?.let { mssPersistenceManager.saveBasketId(it) }
        mssPersistenceManager.saveBasketTotalAmount(basketTotalAmount)
        basketProvider.updateBasket(basket)
    }
}
