/*
 * Declares the database and document names for storing lists of last-seen product and offer ids.
 */
package com.zalrelio.marketplace.recommendation.data

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

@Entity(
    database = LastSeenProducts.DB_NAME,
)
/**
 * Each field holds a list of String values under exactly the given key.
 */
@Fields(
    Field(list = true, name = "product_ids", type = String::class),
    Field(list = true, name = "offer_Ids", type = String::class),
)
open class LastSeenProducts {
    companion object {
        const val DB_NAME = "marketplace_last_seen_db"
        const val DOCUMENT_ID = "marketplace_last_seen_product_ids"
    }
}
