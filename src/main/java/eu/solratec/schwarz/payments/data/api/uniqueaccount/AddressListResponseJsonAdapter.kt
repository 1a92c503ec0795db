/*
 * Converts AddressListResponse to and from JSON with Moshi. Reading walks the object's keys. It
 * hands the "addresses" array to a List<AddressResponse> adapter obtained from the same Moshi
 * instance and skips every other key. Writing emits that single key back.
 */
package eu.solratec.schwarz.payments.data.api.uniqueaccount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AddressListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressListResponse>() {
    /**
     * Position in this list is the index selectName returns, so it must stay in step with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addresses")

    private val nullableListOfAddressResponseAdapter:
            JsonAdapter<List<AddressResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                AddressResponse::class.java), emptySet(), "addresses")

    /**
     * Capacity 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AddressListResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): AddressListResponse {
        var addresses: List<AddressResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an absent key leaves addresses
                // null.
                0 -> addresses = nullableListOfAddressResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddressListResponse(
            addresses = addresses,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AddressListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addresses")
        nullableListOfAddressResponseAdapter.toJson(writer, value_.addresses)
        writer.endObject()
    }
}
