/*
 * Builds a Gson with Joda adapters for DateTime and LocalDate. A new instance is built on each
 * get.
 */
package dorvatix.component

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.data.typeadapters.LocalDateTypeAdapter
import javax.inject.Provider
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

class GsonProvider: Factory<Gson> {

    /**
     * This is one shared factory, but its get builds a new DateTime adapter on each call.
     */
    val dateTimeAdapterProvider: Provider<*> = DateTimeAdapterProvider.instance

    override fun get(): Gson {
        // setDateFormat only affects java.util.Date fields. Joda DateTime and LocalDate fields go
        // through the two registered adapters instead.
        val gsonBail = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            .registerTypeAdapter(
                DateTime::class.java,
                dateTimeAdapterProvider.get() as TypeAdapter<*>
            )
            .registerTypeAdapter(
                LocalDate::class.java,
                LocalDateTypeAdapter(ISODateTimeFormat.date())
            )
            .create()
        return Preconditions.checkNotNullFromProvides(gsonBail)
    }
}
