/*
 * Defines a customer history record whose optional, nullable list holds wrapped events.
 */
package com.zalrelio.marketplace.common.customer_history.disk

import com.schwarz.crystalapi.MapSupport

interface ICustomerHistory : MapSupport {

    var customerHistoryEvent: List<CustomerHistoryEventWrapper>?

    companion object {
        // A compile-time snake_case key constant, reachable without an instance.
        const val CUSTOMER_HISTORY_EVENT = "customer_history_event"
    }
}
