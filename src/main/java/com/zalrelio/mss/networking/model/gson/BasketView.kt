/*
 * Gson model of a basket returned by the server, holding the promotion list, items, price and
 * total quantity; each is null when its key is missing from the JSON.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BasketView : Serializable {
	@SerializedName("activatedPromotions")
	val activatedPromotions: List<ActivatedPromotion>? = null

	@SerializedName("items")
	val items: List<SelfScanningItem>? = null

	@SerializedName("price")
	val price: Price? = null

	@SerializedName("totalQuantity")
	val totalQuantity: Int? = null
}
