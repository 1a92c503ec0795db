/*
 * Declares an empty open class whose annotations name a customer history event's three fields and
 * their types.
 */
package com.zalrelio.marketplace.common.customer_history.disk

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@Fields(
        Field(name = "category_id", type = Int::class),
        Field(name = "timestamp", type = Long::class),
        Field(name = "event", type = String::class)
)
@MapWrapper
open class CustomerHistoryEvent
