/*
 * Holds a list of search suggestions and a total count. It also supplies a Gson deserializer that
 * builds this response from raw JSON and turns each title into a SpannableString.
 */
package com.zalrelio.marketplace.network.dto

import android.text.SpannableString
import com.google.gson.JsonDeserializer
import java.io.Serializable

data class SuggestionResponse(
    val suggestions: List<Suggestion>,
    val total: Int
) : Serializable {
    companion object {
        /**
         * Register this on a GsonBuilder for SuggestionResponse. A null JSON value or a missing
         * suggestions array gives an empty list and a total of 0.
         */
        val suggestionsDeserializer: JsonDeserializer<SuggestionResponse> = JsonDeserializer { json, _, context ->
            val jsonObject = json?.asJsonObject
            val suggestions = mutableListOf<Suggestion>()
            jsonObject?.getAsJsonArray("suggestions")?.forEach {
                val transfer = context.deserialize<SuggestionTransfer>(it, SuggestionTransfer::class.java)
                // Each element is read as a SuggestionTransfer first, so its plain title string
                // can be wrapped as a SpannableString while keeping array order.
                suggestions.add(Suggestion(SpannableString.valueOf(transfer.title), transfer.type, transfer.value))
            }

            // The 'total' may be missing, so fall back to the number of parsed suggestions

            val total = jsonObject?.get("total")?.asInt ?: suggestions.size
            SuggestionResponse(suggestions, total)
        }
    }
}
