/*
 * Reads an object's optional "actions" array into a LinkedList, parsing each element string and
 * dropping null results. A missing array gives an empty list.
 */
package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedList

@Throws(JSONException::class)
internal fun JSONObject.getCardItemActions() = LinkedList<BCTokenDtoCardItemAction>().apply {
    optJSONArray("actions")?.let {
        repeat(it.length()) { i ->
            BCTokenDtoCardItemAction.fromJson(it.getString(i))?.let { cardItemAction ->
                add(cardItemAction)
            }
        }
    }
}
