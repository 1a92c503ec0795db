/*
 * Builds a SuggestionResponse from JSON through a Gson deserializer. Each element of the
 * "suggestions" array is read as a SuggestionTransfer and turned into a Suggestion whose title is
 * wrapped in a SpannableString.
 */
package com.zalrelio.marketplace.model

import android.text.SpannableString

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.io.Serializable

data class SuggestionResponse(
    val suggestions: List<Suggestion>,
    val total: Int
) : Serializable {
    companion object {
        /**
         * Gson applies this only once it is registered as the type adapter for SuggestionResponse.
         */
        val suggestionsDeserializer = JsonDeserializer { json, _, context -> deserializeSuggestions(json, context) }

        private fun deserializeSuggestions(
            json: JsonElement?,
            context: JsonDeserializationContext
        ): SuggestionResponse {

            // A null input leaves jsonObject null, which yields an empty list and a total of 0
            // instead of an exception.
            val jsonObject = json?.asJsonObject
            val suggestions = mutableListOf<Suggestion>()

            jsonObject?.getAsJsonArray("suggestions")?.forEach {
                // Going through the context lets any adapters registered on the same Gson instance
                // handle each element.
                val suggestionTransfer = context.deserialize<SuggestionTransfer>(it, SuggestionTransfer::class.java)
                suggestions.add(
                    Suggestion(
                        suggestion = SpannableString.valueOf(suggestionTransfer.title),
                        type = suggestionTransfer.type,
                        value = suggestionTransfer.value
                    )
                )
            }

            // Falls back to the number of parsed suggestions when no total is sent
            val total: Int? = jsonObject?.get("total")?.asInt
            // Three parsed suggestions and no "total" field give a total of 3.
            return SuggestionResponse(suggestions, total ?: suggestions.size)
        }
    }
}
