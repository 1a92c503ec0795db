package com.zalrelio.mss.data

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

/**
 * The basket's item count and the date it was counted on, kept inside the preferences document.
 */
@Fields(
    Field("basketTotalAmount", Int::class),
    Field("date", String::class),
)
@MapWrapper
open class MSSBasketQuantity
