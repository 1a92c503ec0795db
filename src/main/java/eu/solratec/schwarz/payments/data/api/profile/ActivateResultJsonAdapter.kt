/*
 * Converts ActivateResult to and from a JSON object with exactly one required boolean field.
 * fromJson reads the known name through a Boolean adapter obtained from Moshi at construction,
 * skips the rest and builds the result after the closing brace. toJson rejects a null value and
 * otherwise writes the single field.
 */
package eu.solratec.schwarz.payments.data.api.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ActivateResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActivateResult>() {
  private val nameOptions: JsonReader.Options = JsonReader.Options.of("hasLidlPayActive")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasLidlPayActive")

  override fun fromJson(reader: JsonReader): ActivateResult {
    var hasLidlPayActive: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(nameOptions)) {
        // A null value and a missing field both throw, but with different errors: unexpectedNull
        // here and missingProperty after the loop.
        0 -> hasLidlPayActive = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasLidlPayActive", "hasLidlPayActive", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes whole nested objects or arrays, so an unknown field of any
          // shape is passed over.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActivateResult(
        hasLidlPayActive = hasLidlPayActive ?: throw
        Util.missingProperty("hasLidlPayActive", "hasLidlPayActive", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ActivateResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasLidlPayActive")
    booleanAdapter.toJson(writer, value.hasLidlPayActive)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ActivateResult")
      append(')') }
}
