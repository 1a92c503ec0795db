/*
 * Declares a map wrapper with two text fields, points and amount, through annotations alone.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@MapWrapper
@Fields(value = [
    Field(name = "points", type = String::class),
    Field(name = "amount", type = String::class)
])
open class LoyaltyPoints
