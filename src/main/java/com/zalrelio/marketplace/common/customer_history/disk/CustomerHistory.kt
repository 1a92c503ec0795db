/*
 * Declares the annotated, serializable base of a stored customer-history document whose only
 * declared field is a list of events.
 */
package com.zalrelio.marketplace.common.customer_history.disk

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import java.io.Serializable

@Entity(database = CustomerHistory.DB_NAME)
@Fields(
    Field(name = "customer_history_event", type = CustomerHistoryEvent::class, list = true),
)
abstract class CustomerHistory : Serializable {

    companion object {
        /**
         * The entity's save, delete and lookup calls all use this same database name.
         */
        const val DB_NAME = "marketplace_customer_history_events_db"
        const val DOCUMENT_ID = "marketplace_customer_history_events"
    }
}
