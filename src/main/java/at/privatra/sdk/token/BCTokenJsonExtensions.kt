/*
 * Holds Gson-based JSON helpers for the token package. Each call builds a fresh Gson through
 * createGson, which uses the short UTC date pattern and skips Exclude-annotated fields when
 * serializing. The parse helpers wrap any failure in BCTokenJsonException, and the array and map
 * variants return empty results for null input. For card responses, string values that hold JSON
 * objects are first expanded by unwrapQuotedObjects.
 */
package at.privatra.sdk.token

import at.privatra.sdk.core.BCDateTimeUtil

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.LinkedList

import org.json.JSONException
import org.json.JSONObject

/**
 * Exclude is honoured only here, because the exclusion strategy is registered for serialization
 * only.
 */
internal fun <T> T.toJson(): String {
    return createGson().toJson(this)
}

@Throws(BCTokenJsonException::class)
internal fun <T> String.fromJson(clazz: Class<T>): T {
    return try {
        createGson().fromJson(this, clazz)
    } catch (e: Exception) {
        throw BCTokenJsonException("Failed to parse json.", e)
    }
}

/**
 * Example: for BCTokenDtoCardResponse, [{"data":"{\"a\":1}"}] is rewritten to [{"data":{"a":1}}]
 * before parsing.
 */
@Throws(BCTokenJsonException::class)
internal fun <T> String?.fromJsonArray(clazz: Class<T>): LinkedList<T> {
    if (this == null) {
        return LinkedList()
    }
    return try {
        // isAssignableFrom is true when clazz is BCTokenDtoCardResponse or any supertype of it,
        // Object included.
        val parseString: String =
            if (clazz.isAssignableFrom(BCTokenDtoCardResponse::class.java)) {
                unwrapQuotedObjects(JsonParser().parse(this)).toString()
            } else {
                this
            }

        // An explicit LinkedList element type is needed because T is erased. Card is checked
        // first, so it wins over barcode when clazz is a common supertype.
        val type: Type =
            if (clazz.isAssignableFrom(BCTokenDtoCardResponse::class.java)) {
                TypeToken.getParameterized(
                    LinkedList::class.java,
                    BCTokenDtoCardResponse::class.java
                ).type
            } else if (clazz.isAssignableFrom(BCTokenDtoBarcodeResponse::class.java)) {
                TypeToken.getParameterized(
                    LinkedList::class.java,
                    BCTokenDtoBarcodeResponse::class.java
                ).type
            } else {
                TypeToken.getParameterized(LinkedList::class.java,
                    clazz).type
            }

        createGson().fromJson<LinkedList<T>>(parseString, type)
    } catch (e: Exception) {
        throw BCTokenJsonException("Failed to parse json array.", e)
    }
}

@Throws(BCTokenJsonException::class)
internal fun <T> String?.fromJsonMap(): Map<String, T?> {
    if (this == null) {
        return emptyMap()
    }
    return try {
        createGson().fromJson<Map<String, T?>>(
            this,
            Map::class.java as Type
        )
    } catch (e: Exception) {
        throw BCTokenJsonException("Failed to parse json array.", e)
    }
}

private fun createGson(): Gson =
    GsonBuilder()
        .setDateFormat(BCDateTimeUtil.DATE_FORMAT_SHORT_UTC.toPattern())
        .addSerializationExclusionStrategy(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes?): Boolean {
                return f?.getAnnotation(Exclude::class.java) != null
            }

            override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                return false
            }
        })
        .create()

/**
 * Rebuilds arrays and objects recursively. A string that starts with "{" and ends with "}" is
 * parsed and unwrapped as well, nested levels included. If it is not valid JSON, the original
 * string is kept, and strings such as "[1]" are left as they are.
 */
private fun unwrapQuotedObjects(element: JsonElement): JsonElement {
    if (element.isJsonArray) {
        val out = JsonArray()
        element.asJsonArray.forEach { out.add(unwrapQuotedObjects(it)) }
        return out
    }
    if (element.isJsonObject) {
        val out = JsonObject()
        element.asJsonObject.entrySet().forEach { (key, value) -> out.add(key, unwrapQuotedObjects(value)) }
        return out
    }
    if (element.isJsonPrimitive && element.asJsonPrimitive.isString) {
        val text = element.asString
        if (text.startsWith("{") && text.endsWith("}")) {
            return try {
                unwrapQuotedObjects(JsonParser().parse(text))
            } catch (e: JsonParseException) {
                element
            }
        }
    }
    return element
}

@Throws(JSONException::class)
internal fun JSONObject.getNullableString(name: String): String? {
    // Returns null for a missing key or a JSON null. Otherwise getString returns the value,
    // turning non-string values into text.
    return if (this.isNull(name)) null else this.getString(name)
}
