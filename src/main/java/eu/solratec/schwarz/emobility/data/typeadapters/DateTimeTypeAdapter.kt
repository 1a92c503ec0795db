/*
 * Converts Joda DateTime values to and from JSON strings for Gson. Parsing and printing use
 * separate formatters, so the accepted input and the written output may differ.
 */
package eu.solratec.schwarz.emobility.data.typeadapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter

class DateTimeTypeAdapter(
	val parseFormatter: DateTimeFormatter,
	val printFormatter: DateTimeFormatter
) : TypeAdapter<DateTime?>() {

	@Throws(IOException::class)
	override fun read(input: JsonReader): DateTime? {
		// A JSON null must be consumed, not just peeked, before returning null, or the reader
		// stays on that token.
		return if (input.peek() == JsonToken.NULL) {
			input.nextNull()
			null
		} else {
			val text = input.nextString()
			parseFormatter.parseDateTime(text)
		}
	}

	@Throws(IOException::class)
	override fun write(writer: JsonWriter, value: DateTime?) {
		if (value == null) {
			writer.nullValue()
		} else {
			writer.value(printFormatter.print(value))
		}
	}

}
