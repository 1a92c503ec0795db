/*
 * Registers an offer cycle source on the shared facade that reads the offer cycle cache afresh on
 * every call, giving the current cycle's end date and whether the cache is empty.
 */
package com.zalrelio.zalrelio.facade.business

import com.zalrelio.common.cache.OfferCycleCache_
import com.zalrelio.common.model.offer.OfferCycleEntity
import com.zalrelio.zalrelio.facade.BaseFacade
import zalrelio.com.business.businessservicehelper.OfferCycleProvider

@Suppress("Since15")
class OfferCycleCacheFacadeHandler(baseFacade: BaseFacade) : BaseFacade by baseFacade {

    init {
        businessFacade.setOfferCycleProvider(object : OfferCycleProvider {

            // A missing "CURRENT" entry gives a null date rather than an error.
            override fun getDateTo() = (OfferCycleCache_.getInstance_(context).offerCycleMap["CURRENT"] as OfferCycleEntity?)?.dateTo

            override fun isEmpty() = OfferCycleCache_.getInstance_(context).isEmpty
        })
    }
}
