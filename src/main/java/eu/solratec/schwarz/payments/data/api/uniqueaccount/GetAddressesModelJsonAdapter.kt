/*
 * Converts GetAddressesModel to and from JSON. The only known key is "addresses", and any other
 * key is skipped.
 */
package eu.solratec.schwarz.payments.data.api.uniqueaccount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetAddressesModelJsonAdapter(moshi: Moshi) : JsonAdapter<GetAddressesModel>() {
    private val options = JsonReader.Options.of("addresses")

    /**
     * Types.newParameterizedType builds the generic List<AddressApiModel> type, because a plain
     * class literal would lose the element type. Moshi then supplies a list adapter that parses
     * each element through an adapter for AddressApiModel.
     */
    private val addressesAdapter = moshi.adapter<List<AddressApiModel>>(
        Types.newParameterizedType(
            List::class.java,
            AddressApiModel::class.java
        ),
        emptySet(),
        "addresses"
    )

    override fun fromJson(reader: JsonReader): GetAddressesModel {
        // Stays null if the "addresses" key never appears.
        var addresses: List<AddressApiModel>? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> addresses =
                    addressesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetAddressesModel(
            addresses = addresses
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetAddressesModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addresses")
        addressesAdapter.toJson(writer, value_.addresses)
        writer.endObject()
    }

    /**
     * 39 is the length of "GeneratedJsonAdapter(GetAddressesModel)": 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GetAddressesModel").append(')')
    }
}
