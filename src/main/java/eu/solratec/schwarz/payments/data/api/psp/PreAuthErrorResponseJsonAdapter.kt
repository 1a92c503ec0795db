/*
 * Maps PreAuthErrorResponse to and from JSON with no required keys, so an empty object yields both
 * properties as null. Unknown keys are skipped, and toJson writes status and then errors.
 */
package eu.solratec.schwarz.payments.data.api.psp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import eu.solratec.schwarz.payments.data.api.models.ErrorItemResponse

class PreAuthErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PreAuthErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "errors")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * Builds the List<ErrorItemResponse> type at runtime, because a class literal alone cannot name
   * a generic list type. Each element is read through whatever adapter Moshi resolves for
   * ErrorItemResponse.
   */
  private val nullableErrorItemListAdapter: JsonAdapter<List<ErrorItemResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ErrorItemResponse::class.java), emptySet(), "errors")

  override fun fromJson(reader: JsonReader): PreAuthErrorResponse {
    var status: String? = null
    var errors: List<ErrorItemResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Neither branch checks for null, so a JSON null and an absent key both leave the property
        // null.
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> errors = nullableErrorItemListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PreAuthErrorResponse(
        status = status,
        errors = errors
    )
  }

  override fun toJson(writer: JsonWriter, value: PreAuthErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("errors")
    nullableErrorItemListAdapter.toJson(writer, value.errors)
    writer.endObject()
  }

  /**
   * A capacity of 42 is the exact output length: a 21-character prefix, the 20-character class
   * name and the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("PreAuthErrorResponse").append(')')
  }
}
