/*
 * Turns a JSON object into a Messages by deserializing each property value as an AdditionalProp
 * and ignoring the keys.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.JsonDeserializer
import java.io.Serializable

class Messages(val additionalProps: List<AdditionalProp>) : Serializable {


    companion object {

        val customDeserializer =
                JsonDeserializer { json, typeOfT, context ->
                    val additionalProps = json?.asJsonObject?.entrySet()?.map { context?.deserialize<AdditionalProp>(it.value, AdditionalProp::class.java) }
                            ?: listOf()
                    // Values that deserialize to null are dropped, and a null json gives an empty
                    // list.
                    Messages(additionalProps.filterNotNull())
                }


    }
}
