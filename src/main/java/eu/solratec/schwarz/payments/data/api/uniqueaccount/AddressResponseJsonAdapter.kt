/*
 * Reads and writes AddressResponse as a flat JSON object of twelve nullable fields using Moshi.
 * Three adapters taken from the constructor's Moshi do the value work: one shared by the nine
 * string fields, one for the Long and one for the two Booleans. fromJson collects each recognised
 * key into a local, skips unknown keys and builds the object after the closing brace. toJson
 * writes all twelve names in a fixed order.
 */
package eu.solratec.schwarz.payments.data.api.uniqueaccount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AddressResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressResponse>() {
    /**
     * The index of each name is the number selectName returns, so the when branches depend on this
     * order; a new field must be appended here and given a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "lastUpdate",
            "lastUpdateEpochSeconds", "country", "city", "street", "number", "door", "postcode",
            "isDefault", "fullName", "isCompleted")

    /**
     * One instance serves all nine string fields; the "id" argument only labels the lookup in
     * Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * The boxed Long type lets a JSON null map to null; a fraction or an out-of-range number makes
     * the read throw.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "lastUpdateEpochSeconds")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")

    /**
     * Capacity 37: 21 for the prefix, 15 for the class name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AddressResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): AddressResponse {
        // Each local starts null, so a key absent from the JSON leaves that property null.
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
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice the later value wins, since each branch just reassigns
                // its local.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> lastUpdate = nullableStringAdapter.fromJson(reader)
                2 -> lastUpdateEpochSeconds = nullableLongAdapter.fromJson(reader)
                3 -> country = nullableStringAdapter.fromJson(reader)
                4 -> city = nullableStringAdapter.fromJson(reader)
                5 -> street = nullableStringAdapter.fromJson(reader)
                6 -> number = nullableStringAdapter.fromJson(reader)
                7 -> door = nullableStringAdapter.fromJson(reader)
                8 -> postcode = nullableStringAdapter.fromJson(reader)
                9 -> isDefault = nullableBooleanAdapter.fromJson(reader)
                10 -> fullName = nullableStringAdapter.fromJson(reader)
                11 -> isCompleted = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddressResponse(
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
            isCompleted = isCompleted,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AddressResponse?) {
        // Only non-null values are accepted; callers wanting null support must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null; whether a null pair reaches the
        // output depends on the writer's serializeNulls setting.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("lastUpdate")
        nullableStringAdapter.toJson(writer, value_.lastUpdate)
        writer.name("lastUpdateEpochSeconds")
        nullableLongAdapter.toJson(writer, value_.lastUpdateEpochSeconds)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("door")
        nullableStringAdapter.toJson(writer, value_.door)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value_.postcode)
        writer.name("isDefault")
        nullableBooleanAdapter.toJson(writer, value_.isDefault)
        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("isCompleted")
        nullableBooleanAdapter.toJson(writer, value_.isCompleted)
        writer.endObject()
    }
}
