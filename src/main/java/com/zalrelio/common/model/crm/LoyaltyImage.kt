/*
 * Base type whose companion loads a loyalty image by id and returns null when its banner id fails
 * the StringUtils not-blank check.
 */
package com.zalrelio.common.model.crm

import com.zalrelio.util.StringUtils

abstract class LoyaltyImage {

    companion object {
        const val DOC_TYPE: String = "loyaltyImage"
        @JvmStatic
        suspend fun get(id: String): LoyaltyImageEntity? {
            val entity = LoyaltyImageEntity.create(id)
            if (!StringUtils.isNotBlank(entity.bannerId)) {
                return null
            }
            return entity
        }
    }
}
