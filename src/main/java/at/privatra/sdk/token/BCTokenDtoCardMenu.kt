/*
 * Parses a card menu JSON string into one wallet section plus a list of card sections. Each nested
 * section arrives as a JSON string that BCTokenDtoCardMenuSection.fromJson parses in turn. The
 * local vars are set as side effects inside the let block before the menu is built.
 */
package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

data class BCTokenDtoCardMenu(
    val walletSection: BCTokenDtoCardMenuSection?,
    val cardSection: List<BCTokenDtoCardMenuSection>?
) {

    companion object {

        @Throws(JSONException::class)
        fun fromJson(json: String?): BCTokenDtoCardMenu? {
            var cards: List<BCTokenDtoCardMenuSection>? = null
            var wallet: BCTokenDtoCardMenuSection? = null

            return json?.let {
                val jsonObject = JSONObject(json).also {
                    wallet = BCTokenDtoCardMenuSection.fromJson(it.getNullableString("wallet"))
                }

                // A single "card" entry takes precedence over a "cards" array
                when {
                    // If the single card parses to null, or neither key is present, cards stays
                    // null rather than becoming an empty list.
                    jsonObject.has("card") -> BCTokenDtoCardMenuSection.fromJson(jsonObject.getNullableString("card"))?.let {
                        cards = listOf(it)
                    }
                    // Array entries whose parse returns null are skipped, so the list can be
                    // shorter than the array.
                    jsonObject.has("cards") -> jsonObject.getJSONArray("cards").let {
                        ArrayList<BCTokenDtoCardMenuSection>().apply {
                            (0 until it.length()).forEach { index ->
                                val menu = BCTokenDtoCardMenuSection.fromJson(it.getString(index))
                                if (menu != null){
                                    this.add(menu)
                                }
                            }
                            cards = this
                        }
                    }
                }

                BCTokenDtoCardMenu(wallet, cards)
            }
        }
    }
}
