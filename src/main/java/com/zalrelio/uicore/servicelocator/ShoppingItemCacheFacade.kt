/*
 * Contract for a cache of shopping items addressed by klNr. It passes optional page, offer cycle
 * and category context along when an item is removed or created.
 */
package com.zalrelio.uicore.servicelocator

import com.zalrelio.uicore.servicelocator.model.ShoppingItemCacheModel
import zalrelio.com.coachbasebinderapi.CoachBinderException

interface ShoppingItemCacheFacade {

    @Throws(CoachBinderException::class)
    fun remove(klNr: String, pageType: String?, offerCycleType: String?, categoryName: String?)

    fun isUncheckedByKlNrNull(klNr: String): Boolean

    /**
     * Suspends, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun createNewItem(
        shoppingItemCacheModel: ShoppingItemCacheModel,
        pageType: String?,
        offerCycleType: String?,
        categoryName: String?
    )
}
