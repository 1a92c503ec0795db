/*
 * Declares the eight unformatted price fields only through annotations, on an empty serializable
 * class.
 */
package com.zalrelio.common.model.price

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

import java.io.Serializable

/**
 * These field types match IUnformattedPrice: old, loyaltyBase and base are String, and the other
 * five are Int.
 */
@Fields(
    Field("standard", Int::class),
    Field("old", String::class),
    Field("loyalty", Int::class),
    Field("loyaltyUnit", Int::class),
    Field("loyaltyOld", Int::class),
    Field("loyaltyNormalUnit", Int::class),
    Field("loyaltyBase", String::class),
    Field("base", String::class)
)
@MapWrapper
open class UnformattedPrice : Serializable
