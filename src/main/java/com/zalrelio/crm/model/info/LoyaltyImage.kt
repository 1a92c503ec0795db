/*
 * Describes banner image documents in store_db with four string fields: type is read-only with
 * DOC_TYPE as its default, and androidLink defaults to empty.
 */
package com.zalrelio.crm.model.info

import com.zalrelio.util.StringUtils
import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

/**
 * Presents an android image to be displayed in a banner
 */
@Entity(database = "store_db")
@Fields(
    Field(name = "androidImage", type = String::class),
    Field(name = "bannerId", type = String::class),
    Field(defaultValue = LoyaltyImage.DOC_TYPE, name = "type", readonly = true, type = String::class),
    Field(defaultValue = "", name = "androidLink", type = String::class)
)
abstract class LoyaltyImage {

    companion object {
        const val DOC_TYPE = "loyaltyImage"

        @JvmStatic
        fun get(id: String): LoyaltyImageEntity? {
            val entity = LoyaltyImageEntity.create(id)
            // The entity from create is discarded when bannerId is blank, so callers get null
            // instead.
            return if (StringUtils.isNotBlank(entity.bannerId)) {
                entity
            } else null
        }
    }

}
