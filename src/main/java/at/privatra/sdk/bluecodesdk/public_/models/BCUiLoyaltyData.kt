package at.privatra.sdk.bluecodesdk.public_.models

/**
 *
 * This is a class for storing objects with unique String "loyaltyIdentifier" as a key and assigning String object(or json object) value
 *
 */class BCUiLoyaltyData {

    private val loyaltyData: HashMap<String, String> = hashMapOf()

    fun addLoyaltyData(loyaltyIdentifier: String, value: String) {
        // A repeated identifier overwrites the earlier value.
        loyaltyData[loyaltyIdentifier] = value
    }

    fun clearData() {
        loyaltyData.clear()
    }

    internal fun toJsonString(): String {
        // Quotes come out backslash-escaped. An empty map gives {\"memberships\": []}, and entry
        // order follows HashMap iteration, which is unspecified.
        val items = loyaltyData.map { (key, value) ->  "{\\\"identifier\\\" : \\\"${escapeQuoted(escapeJson(key))}\\\", \\\"value\\\" : \\\"${escapeQuoted(escapeJson(value))}\\\"}"  }
        return "{\\\"memberships\\\": [${items.joinToString(",")}]}"
    }

    private fun escapeQuoted(text: String): String =
        text.replace("\\", "\\\\").replace("\"", "\\\"")

    private fun escapeJson(text: String): String =
        escapeQuoted(text).replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t")
}
