/*
 * Converts AddressRequest to and from a JSON object of seven nullable string fields. A single
 * nullable String adapter from Moshi serves every field, since all of them share that type.
 * fromJson fills locals that start as null, so a missing field and an explicit null both end up
 * null. toJson writes all seven names in order, and the writer's serializeNulls setting decides
 * whether a null value appears as JSON null or is dropped.
 */
package eu.solratec.schwarz.payments.data.api.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class AddressRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddressRequest>() {
  /**
   * A name's position in this list is the index selectName returns, so index 3 is number and 6 is
   * city, matching the branches below.
   */
  private val nameOptions: JsonReader.Options = JsonReader.Options.of("id", "country", "street",
      "number", "door", "postCode", "city")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): AddressRequest {
    var id: String? = null
    var country: String? = null
    var street: String? = null
    var number: String? = null
    var door: String? = null
    var postCode: String? = null
    var city: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(nameOptions)) {
        // There is no null check, because null is a legal value for each field, and a repeated
        // name is overwritten by the last one read.
        0 -> id = stringAdapter.fromJson(reader)
        1 -> country = stringAdapter.fromJson(reader)
        2 -> street = stringAdapter.fromJson(reader)
        3 -> number = stringAdapter.fromJson(reader)
        4 -> door = stringAdapter.fromJson(reader)
        5 -> postCode = stringAdapter.fromJson(reader)
        6 -> city = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressRequest(
        id = id,
        country = country,
        street = street,
        number = number,
        door = door,
        postCode = postCode,
        city = city
    )
  }

  override fun toJson(writer: JsonWriter, value: AddressRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("street")
    stringAdapter.toJson(writer, value.street)
    writer.name("number")
    stringAdapter.toJson(writer, value.number)
    writer.name("door")
    stringAdapter.toJson(writer, value.door)
    writer.name("postCode")
    stringAdapter.toJson(writer, value.postCode)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AddressRequest")
      append(')') }
}
