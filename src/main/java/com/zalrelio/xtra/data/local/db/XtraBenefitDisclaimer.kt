/*
 * Declares an entity schema in the `xtra_db` database with three string disclaimer fields, stored
 * as a single document whose fixed id is `DOCUMENT_ID`.
 */
package com.zalrelio.xtra.data.local.db

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

@Fields(Field(name = "xtra\u041c\u043er\u0435BenefitsDisclaimer", type = kotlin.String::class), Field(name = "xtraCouponsDisclaimer", type = kotlin.String::class), Field(name = "xtraProductsDisclaimer", type =
    kotlin.String::class))
@Entity(database = "xtra_db")
abstract class XtraBenefitDisclaimer {
    companion object {
        const val DOCUMENT_ID: String = "xtraBenefitsDisclaimer"
    }
}
