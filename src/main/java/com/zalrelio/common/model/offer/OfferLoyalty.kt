/*
 * Annotations declare the loyalty offer's stored fields (an offers list, two disclaimer texts,
 * ordinal) for the offer_loyalty_db database. The abstract class exposes disclaimerList and
 * ordinal for the Context-taking accessors.
 */
package com.zalrelio.common.model.offer

import android.content.Context
import com.zalrelio.common.model.CblProduct
import com.zalrelio.common.model.Item
import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper
import java.io.Serializable

@Entity(database= OfferLoyalty.DB_NAME)
@Fields(Field(name = "offers", type = CblProduct::class, list = true),
		Field(name= "disclaimerList", type = String::class),
		Field(name= "disclaimerDetail", type = String::class),
		Field(name= "ordinal", type = Int::class))
@MapWrapper
abstract class OfferLoyalty: Item, Serializable {

	abstract var disclaimerList: String?
	abstract var ordinal: Int?

	fun getDisclaimerList(context: Context)
		: String? {
		return disclaimerList
	}

	override fun getOrdinal(context: Context)
		: Int? {
		return ordinal
	}

	companion object {
		const val DB_NAME = "offer_loyalty_db"
	}
}
