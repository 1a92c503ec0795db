/*
 * Declares through annotations an entity of the "xtra_db" database with a string list productIds
 * and string fields startDate, endDate and headlineDisclaimer; the class body holds only a
 * document type constant and a tag.
 */
package com.zalrelio.xtra.data.local.db

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

@Entity(
    database = "xtra_db",
)
@Fields(

    Field(
        name = "productIds",
        list = true,
        type = String::class
    ),

    Field(
        name = "startDate",
        type = String::class
    ),

    Field(
        name = "endDate",
        type = String::class
    ),

    Field(
        name = "headlineDisclaimer",
        type = String::class
    )
)
open class XtraProductContainer {

    companion object {
        const val DOC_TYPE = "product_container"
        val TAG = XtraProductContainer::class.simpleName
    }
}
