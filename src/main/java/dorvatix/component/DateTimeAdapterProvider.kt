/*
 * Builds a DateTimeTypeAdapter from Joda's ISO date-with-optional-time parser and its full ISO
 * date-time formatter. The companion holds one shared factory, but each get still creates a new
 * adapter.
 */
package dorvatix.component

import com.google.gson.TypeAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.data.typeadapters.DateTimeTypeAdapter
import org.joda.time.format.ISODateTimeFormat

class DateTimeAdapterProvider : Factory<TypeAdapter<*>> {
    override fun get() : TypeAdapter<*> = Preconditions.checkNotNullFromProvides(
        DateTimeTypeAdapter(
            ISODateTimeFormat.dateOptionalTimeParser(),
            ISODateTimeFormat.dateTime()
        )
    )

    companion object DateTimeAdapterProviderHolder {
        val instance = DateTimeAdapterProvider()
    }
}
