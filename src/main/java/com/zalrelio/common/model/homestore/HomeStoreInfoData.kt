/*
 * Declares through annotations an entity kept in the database named by DB_NAME, with four fields.
 * The "type" field is read-only and defaults to DOC_TYPE, and the class body holds only those two
 * constants.
 */
package com.zalrelio.common.model.homestore

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

@Entity(database = HomeStoreInfoData.DB_NAME)
@Fields(
    Field(name = "bgHeader", type = String::class),
    Field(name = "carousel", type = CarouselItem::class, list = true),
    Field(name = "type", type = String::class, defaultValue = HomeStoreInfoData.DOC_TYPE, readonly = true),
    Field(name = "bgHeaderLoggedIn", type = String::class)
)
open class HomeStoreInfoData {
    companion object {
        const val DOC_TYPE: String = "HOMESTORE_INFO"
        const val DB_NAME: String = "klapp_home"
    }
}
