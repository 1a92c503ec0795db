/*
 * Converts ProfileErrorResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson collects each known field into a nullable local, skips unknown names, and builds the
 * object only after the closing brace, so field order in the input does not matter. toJson always
 * writes both fields.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProfileErrorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileErrorResponse>() {
  /**
   * The index positions here decide the when branches below: 0 is type and 1 is title.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ProfileErrorResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ProfileErrorResponse {
    var type: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here immediately, while an absent key is caught later by
        // missingProperty.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"x"} reaches this point with type still null and fails with a
    // missing-property error naming type.
    return ProfileErrorResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProfileErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
