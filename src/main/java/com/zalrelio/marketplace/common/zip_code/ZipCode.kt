/*
 * Declares the zip code entity schema, which has one string field, together with the fixed names
 * used to store it.
 */
package com.zalrelio.marketplace.common.zip_code

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import java.io.Serializable

/**
 * Entity for zip code persistence
 */
@Entity(database = "marketplace_customer_history_events_db")
@Fields(
    Field(name = "zip_code", type = String::class)
)
abstract class ZipCode : Serializable {
    companion object {
        const val DB_NAME = "marketplace_zip_code_db"
        /**
         * ZipCodePersister reads and saves only under this one id, so a single zip code value is
         * kept.
         */
        const val DOCUMENT_ID = "marketplace_zip_code"
    }
}
