/*
 * Converts ActivateRequest to and from a JSON object holding a single boolean, isActive. A Boolean
 * adapter fetched from Moshi once at construction reads and writes the value. This class handles
 * the object braces, the field name and the skipping of unknown names.
 */
package eu.solratec.schwarz.payments.data.api.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ActivateRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActivateRequest>() {
  private val nameOptions: JsonReader.Options = JsonReader.Options.of("isActive")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isActive")

  override fun fromJson(reader: JsonReader): ActivateRequest {
    var isActive: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(nameOptions)) {
        // A JSON null is rejected here rather than read as false, so false only comes from an
        // explicit false in the input.
        0 -> isActive = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isActive", "isActive", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without isActive, such as {}, throws here.
    return ActivateRequest(
        isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ActivateRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isActive")
    booleanAdapter.toJson(writer, value.isActive)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ActivateRequest")
      append(')') }
}
