/*
 * Lists coupons from the "MARKETPLACE" channel, using SliderCouponFetcher's filtering, ordering
 * and mapping.
 */
package com.zalrelio.xtra.data.local.fetcher

import com.zalrelio.common.cbl.persistence.CblPersistenceManager

internal class MarketplaceCouponsFetcher(cblPersistenceManager: CblPersistenceManager) :
    SliderCouponFetcher("MARKETPLACE", cblPersistenceManager)
