/*
 * Describes a serializable store imprint record whose fourteen text entries are declared through
 * crystal-api annotations rather than as Kotlin properties.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper
import java.io.Serializable

/**
 * Each entry is typed as String and has no default value, so the class itself fixes only the key
 * names.
 */
@Fields(
    Field(name = "name", type = String::class),
    Field(name = "street", type = String::class),
    Field(name = "zipCode", type = String::class),
    Field(name = "city", type = String::class),
    Field(name = "corporateEmail", type = String::class),
    Field(name = "corporatePhone", type = String::class),
    Field(name = "taxId", type = String::class),
    Field(name = "nameOfRegister", type = String::class),
    Field(name = "numberOfRegister", type = String::class),
    Field(name = "countryOfAcquisition", type = String::class),
    Field(name = "supervisionInfo", type = String::class),
    Field(name = "organizationName", type = String::class),
    Field(name = "referenceOfRegulations", type = String::class),
    Field(name = "moreInfo", type = String::class)

)
/**
 * The body is empty and the class is open, so it holds no state of its own and can be subclassed.
 */
@MapWrapper
open class ConcessionaireImprint: Serializable {
}
