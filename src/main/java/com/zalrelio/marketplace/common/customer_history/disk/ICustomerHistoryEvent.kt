/*
 * Defines one customer history event with a nullable name, Long timestamp and Int category id.
 */
package com.zalrelio.marketplace.common.customer_history.disk

import com.schwarz.crystalapi.MapSupport

interface ICustomerHistoryEvent : MapSupport {

    var event: String?
    var timestamp: Long?
    var categoryId: Int?

    companion object {
        // Compile-time snake_case key strings, one per property.
        const val EVENT = "event"
        const val TIMESTAMP = "timestamp"
        const val CATEGORY_ID = "category_id"
    }
}
