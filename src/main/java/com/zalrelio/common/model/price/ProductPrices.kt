/*
 * Declares one field, alternative, typed AlternativePrice, only through annotations; the
 * serializable class body is empty.
 */
package com.zalrelio.common.model.price

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

import java.io.Serializable

@Fields(
    Field("alternative", AlternativePrice::class)
)
@MapWrapper
open class ProductPrices : Serializable
