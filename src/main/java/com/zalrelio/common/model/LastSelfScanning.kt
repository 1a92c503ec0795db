/*
 * Declares the fields of the last self-scanning record, such as QR code, subtotal, discount, item
 * count, accepted store and order time, through annotations on an otherwise empty open class.
 */
package com.zalrelio.common.model

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@Fields(
    Field(name = "qr_code", type = String::class),
    Field(name = "subTotal", type = Int::class),
    Field(name = "discount", type = Int::class),
    Field(name = "num_of_items", type = Int::class),
    Field(name = "accepted_store_id", type = String::class),
    Field(name = "ordered_at", type = String::class, defaultValue = LastSelfScanning.DEFAULT_DATE_STRING)
)
@MapWrapper
open class LastSelfScanning {
    companion object {
        /**
         * Default value of "ordered_at" when none is set, written as year/month/day
         * hour:minute:second.
         */
        const val DEFAULT_DATE_STRING = "1070/01/01 00:00:00"
    }
}
