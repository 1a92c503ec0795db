/*
 * Describes a company's address and legal registration details as ten named text fields. The
 * fields are declared in annotations rather than as Kotlin properties.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@Fields(
    value = [
        Field(name = "name", type = String::class),
        Field(name = "street", type = String::class),
        Field(name = "zip", type = String::class),
        Field(name = "city", type = String::class),
        Field(name = "companyIdent", type = String::class),
        Field(name = "jurisdiction", type = String::class),
        Field(name = "office", type = String::class),
        Field(name = "commercialRegister", type = String::class),
        Field(name = "managingDirectors", type = String::class),
        Field(name = "vat", type = String::class)
    ]
)
/**
 * Left open with an empty body, so all of its data comes from the annotation list above.
 */
@MapWrapper
open class Company
