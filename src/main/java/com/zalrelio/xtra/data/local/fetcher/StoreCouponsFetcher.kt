/*
 * Lists coupons from the "STORE" channel through SliderCouponFetcher's shared query and mapping.
 */
package com.zalrelio.xtra.data.local.fetcher

import com.zalrelio.common.cbl.persistence.CblPersistenceManager

internal class StoreCouponsFetcher(cblPersistenceManager: CblPersistenceManager) :
    SliderCouponFetcher("STORE", cblPersistenceManager)
