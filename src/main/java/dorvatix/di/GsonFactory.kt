package dorvatix.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.internal.Factory
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.data.typeadapters.LocalDateTypeAdapter
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

class GsonFactory : Factory<Gson> {
  val dateTimeTypeAdapterProvider = DateTimeTypeAdapterFactory.InstanceHolder.INSTANCE

  /**
   * Builds a new Gson on each call, with a new DateTime adapter from the shared factory instance.
   */
  override fun get(): Gson {
    val dateTimeTypeAdapter = dateTimeTypeAdapterProvider.get()
    // The pattern set below applies only to java.util.Date; DateTime and LocalDate go through the
    // registered adapters.
    val dateFormatter = ISODateTimeFormat.date()
    return Preconditions.checkNotNullFromProvides(
      GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        .registerTypeAdapter(DateTime::class.java, dateTimeTypeAdapter)
        .registerTypeAdapter(LocalDate::class.java, LocalDateTypeAdapter(dateFormatter))
        .create()
    )
  }
}
