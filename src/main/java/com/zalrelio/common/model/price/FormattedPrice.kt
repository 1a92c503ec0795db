package com.zalrelio.common.model.price

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper
import java.io.Serializable

/**
 * Declares the string map keys read by FormattedPriceWrapper; each is an optional display string.
 */
@Fields(
    // Price format standard
    Field(name = FormattedPriceWrapper.STANDARD, type = String::class),
    // Old price format standard
    Field(name = FormattedPriceWrapper.OLD, type = String::class),
    // Price format loyalty
    Field(name = FormattedPriceWrapper.LOYALTY, type = String::class),
    // Unit price format loyalty
    Field(name = FormattedPriceWrapper.LOYALTY_UNIT, type = String::class),
    // Old price format loyalty
    Field(name = FormattedPriceWrapper.LOYALTY_OLD, type = String::class),
    // Normal unit price format loyalty
    Field(name = FormattedPriceWrapper.LOYALTY_NORMAL_UNIT, type = String::class),
    // Base price format loyalty
    Field(name = FormattedPriceWrapper.LOYALTY_BASE, type = String::class),
    // Base price format
    Field(name = FormattedPriceWrapper.BASE, type = String::class)
)
@MapWrapper
open class FormattedPrice : Serializable
