/*
 * Converts AddressApiModel objects to and from JSON objects by hand with Moshi's streaming reader
 * and writer. fromJson accepts keys in any order, maps each through the options table to an index,
 * stores the value in a local, and builds the model only after the object ends. toJson writes all
 * twelve keys in a fixed order. Three adapters from the Moshi instance cover the field types: one
 * for the nine string fields, one for the long and one for the two booleans. No field is required,
 * so an empty object yields a model whose fields are all null.
 */
package eu.solratec.schwarz.payments.data.api.uniqueaccount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<AddressApiModel>() {
    /**
     * Positions here must match the numbered branches in fromJson: "postcode" is 8, so its value
     * lands in postcode, and reordering this list without the branches would silently swap fields.
     */
    private val options = JsonReader.Options.of("id", "lastUpdate", "lastUpdateEpochSeconds",
        "country", "city", "street", "number", "door", "postcode", "isDefault", "fullName",
        "isCompleted")

    private val stringAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    /**
     * javaObjectType requests the boxed java.lang.Long, so the adapter deals in a nullable value
     * rather than a primitive long.
     */
    private val longAdapter = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "lastUpdateEpochSeconds")

    /**
     * The boxed Boolean is requested for the same reason; this adapter is shared by isDefault and
     * isCompleted.
     */
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "isDefault")

    override fun fromJson(reader: JsonReader): AddressApiModel {
        var id: String? = null
        var lastUpdate: String? = null
        var lastUpdateEpochSeconds: Long? = null
        var country: String? = null
        var city: String? = null
        var street: String? = null
        var number: String? = null
        var door: String? = null
        var postcode: String? = null
        var isDefault: Boolean? = null
        var fullName: String? = null
        var isCompleted: Boolean? = null
        reader.beginObject()
        // A key that appears twice overwrites the earlier value.
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> lastUpdate = stringAdapter.fromJson(reader)
                2 -> lastUpdateEpochSeconds = longAdapter.fromJson(reader)
                3 -> country = stringAdapter.fromJson(reader)
                4 -> city = stringAdapter.fromJson(reader)
                5 -> street = stringAdapter.fromJson(reader)
                6 -> number = stringAdapter.fromJson(reader)
                7 -> door = stringAdapter.fromJson(reader)
                8 -> postcode = stringAdapter.fromJson(reader)
                9 -> isDefault = booleanAdapter.fromJson(reader)
                10 -> fullName = stringAdapter.fromJson(reader)
                11 -> isCompleted = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddressApiModel(
            id = id,
            lastUpdate = lastUpdate,
            lastUpdateEpochSeconds = lastUpdateEpochSeconds,
            country = country,
            city = city,
            street = street,
            number = number,
            door = door,
            postcode = postcode,
            isDefault = isDefault,
            fullName = fullName,
            isCompleted = isCompleted
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("lastUpdate")
        stringAdapter.toJson(writer, value_.lastUpdate)
        writer.name("lastUpdateEpochSeconds")
        longAdapter.toJson(writer, value_.lastUpdateEpochSeconds)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("door")
        stringAdapter.toJson(writer, value_.door)
        writer.name("postcode")
        stringAdapter.toJson(writer, value_.postcode)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.name("fullName")
        stringAdapter.toJson(writer, value_.fullName)
        writer.name("isCompleted")
        booleanAdapter.toJson(writer, value_.isCompleted)
        writer.endObject()
    }

    /**
     * 37 matches the length of "GeneratedJsonAdapter(AddressApiModel)": 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AddressApiModel").append(')')
    }
}
