/*
 * Declares an abstract joined-offers entity for its own database, with its loyalty, cycle-list and
 * ordinal fields listed in @Fields. The ordinal also answers Item's getOrdinal, which does not use
 * the context.
 */
package com.zalrelio.common.model.offer

import android.content.Context
import com.zalrelio.common.model.Item
import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import java.io.Serializable

@Fields(
    Field(name = "loyalty", type = OfferLoyalty::class),
    Field(name = "cycles", type = OfferCycle::class, list = true),
    Field(name = "ordinal", type = Int::class)
)
@Entity(database = OfferJoin.DB_NAME)
abstract class OfferJoin : Item, Serializable {
    abstract var ordinal: Int?
    override fun getOrdinal(context: Context): Int? = ordinal

    companion object {
        const val DOC_TYPE = "JOINED_OFFERS"
        const val DB_NAME = "joined_offers_db"

    }
}
