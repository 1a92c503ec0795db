/*
 * Converts Joda LocalDate values to and from JSON strings for Gson, using one formatter both ways,
 * so written dates read back in the same pattern.
 */
package eu.solratec.schwarz.emobility.data.typeadapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatter

class LocalDateTypeAdapter(
	val formatter: DateTimeFormatter
) : TypeAdapter<LocalDate?>() {

	@Throws(IOException::class)
	override fun read(input: JsonReader): LocalDate? {
		return if (input.peek() == JsonToken.NULL) {
			input.nextNull()
			null
		} else {
			val text = input.nextString()
			// A string the formatter cannot parse makes parseLocalDate throw instead of returning
			// null.
			formatter.parseLocalDate(text)
		}
	}

	@Throws(IOException::class)
	override fun write(writer: JsonWriter, value: LocalDate?) {
		if (value == null) {
			writer.nullValue()
		} else {
			writer.value(formatter.print(value))
		}
	}

}
