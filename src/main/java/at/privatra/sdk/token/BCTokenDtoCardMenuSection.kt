/*
 * Parses a menu section JSON string into a label, identifiers, an icon and scalar fields, plus a
 * map of items and an ordered string list read from "items_order". Items are keyed by their JSON
 * property name, and each item is built from that key and its value string.
 */
package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedList

data class BCTokenDtoCardMenuSection(
    val label: String?,
    val privatraId: String?,
    val iconUrl: String?,
    val itemsOrder: LinkedList<String>?,
    val items: HashMap<String, BCTokenDtoCardMenuSectionItem>?,
    val reference: String?,
    val limit: String?,
    val currencyCode: String?,
    val contractId: String?
) {

    companion object {

        @Throws(JSONException::class)
        fun fromJson(json: String?): BCTokenDtoCardMenuSection? {
            var reference: String? = null
            var limit: String? = null
            var currencyCode: String? = null
            var contractId: String? = null

            return json?.let {
                val objConfig = JSONObject(json).also {
                    reference = it.getNullableString("reference")
                    limit = it.getNullableString("limit")
                    currencyCode = it.getNullableString("currency")
                    contractId = it.getNullableString("contract_id")
                }

                val items = HashMap<String, BCTokenDtoCardMenuSectionItem>().apply {
                    // getJSONObject throws JSONException when "items" is missing or not an object,
                    // so this key is required. Items whose parse returns null are left out of the
                    // map.
                    val objItems = objConfig.getJSONObject("items")
                    objItems.keys().forEach {
                        BCTokenDtoCardMenuSectionItem.fromJson(
                            it, objItems.getString(it)
                        )?.let { item -> this[it] = item }
                    }
                }

                val itemsOrder = LinkedList<String>().apply {
                    val list = objConfig.getJSONArray("items_order")
                    // A missing "items_order" throws from getJSONArray. Each element is converted
                    // with toString, so a number 3 becomes "3", and the list keeps the array's
                    // order.
                    repeat(list?.length() ?: 0) { index ->
                        add(index, list[index].toString())
                    }
                }

                // The JSON key "icon" fills iconUrl, and "currency" fills currencyCode.
                BCTokenDtoCardMenuSection(
                    objConfig.getNullableString("label"),
                    objConfig.getNullableString("privatra_id"),
                    objConfig.getNullableString("icon"),
                    itemsOrder,
                    items,
                    reference,
                    limit,
                    currencyCode,
                    contractId
                )
            }
        }
    }

}
