/*
 * Loads a loyalty image entity by id and returns it only when its bannerId is not blank, otherwise
 * null.
 */
package zalrelio.com.business.data.loyalty

import zalrelio.com.business.utils.StringUtils

abstract class LoyaltyImage {
    companion object {
        const val DOC_TYPE = "loyaltyImage"

        @JvmStatic
        fun get(id: String): LoyaltyImageEntity? {
            val entity: LoyaltyImageEntity = LoyaltyImageEntity.create(id)
            return if (!StringUtils.isNotBlank(entity.bannerId)) {
                null
            } else entity
        }
    }
}
