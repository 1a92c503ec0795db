/*
 * Declares, only through annotations, an alternative price with two fields, a formatted and an
 * unformatted price, keyed by AlternativePriceWrapper constants.
 */
package com.zalrelio.common.model.price

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper
import java.io.Serializable

@Fields(
    // Formatted price
    Field(name = AlternativePriceWrapper.FORMATTED, type = FormattedPrice::class),
    // Not formatted price
    Field(name = AlternativePriceWrapper.UNFORMATTED, type = UnformattedPrice::class)
)
@MapWrapper
open class AlternativePrice : Serializable
