/*
 * Declares a serializable physical card whose only String field, extendedCardnumber, appears in
 * @Fields without a Kotlin property.
 */
package com.zalrelio.crm.model.customer

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

import java.io.Serializable

@MapWrapper
@Fields(
    Field(name = "extendedCardnumber", type = String::class)
)
open class PhysicalCard  : Serializable {

}
