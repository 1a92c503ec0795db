/*
 * Describes a concessionaire through its contact details, contract and object identifiers, search
 * keywords, payment choices and opening hours. Fields typed with other annotated classes, such as
 * ConcessionaireCategory, ConcessionaireLinks and ConcessionaireImprint, nest those records inside
 * this one.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

/**
 * Entries marked list = true hold several values of their type rather than one, and lastRating is
 * the only numeric field.
 */
@Fields(
    value = [
        Field(name = "emailAddress", type = String::class),
        Field(name = "phoneNumber", type = String::class),
        Field(name = "description", type = String::class),
        Field(name = "paymentSelections", type = String::class, list = true),
        Field(name = "keywords", type = String::class, list = true),
        Field(name = "category", type = ConcessionaireCategory::class),
        Field(name = "contractName", type = String::class),
        Field(name = "contractNumber", type = String::class),
        Field(name = "intreno", type = String::class),
        Field(name = "objectNumber", type = String::class),
        Field(name = "links", type = ConcessionaireLinks::class),
        Field(name = "openingHours", type = OpeningHour::class, list = true),
        Field(name = "imprint", type = ConcessionaireImprint::class),
        Field(name = "lastRating", type = Long::class)
    ]
)
@MapWrapper
open class Concessionaire
