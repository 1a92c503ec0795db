/*
 * Describes the loyalty document kept in klapp_preferences_db, which has one string field,
 * disclaimerList, and a constant document id.
 */
package com.zalrelio.crm.model.info

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

@Entity(database = "klapp_preferences_db")
@Fields(
    Field(name = "disclaimerList", type = String::class)
)
abstract class Loyalty {

    companion object {
        const val DOCUMENT_ID = "loyalty"
    }

}
