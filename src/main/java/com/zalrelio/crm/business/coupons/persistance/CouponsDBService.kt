package com.zalrelio.crm.business.coupons.persistance

import com.couchbase.lite.ResultSet
import com.zalrelio.crm.model.CouponEntity

/**
 * Rows whose first column is not a dictionary are dropped; the document id from column 1 is stored
 * under "_id" before the entity is built.
 */
private fun ResultSet.toCoupons(): List<CouponEntity> =
        allResults()
                .mapNotNull {
                    it.getDictionary(0)?.toMap()?.apply { put("_id", it.getString(1)) }?.let(CouponEntity::create)
                }

/**
 * Keeps the first coupon per gcn in list order, then removes expired ones.
 */
private fun List<CouponEntity>.toFilteredList(): List<CouponEntity> {
    return this
            .distinctBy { it.gcn }
            .filterNot(CouponEntity::isExpired)
}
