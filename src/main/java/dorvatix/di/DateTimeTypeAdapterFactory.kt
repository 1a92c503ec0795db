package dorvatix.di

import com.google.gson.TypeAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.data.typeadapters.DateTimeTypeAdapter
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class DateTimeTypeAdapterFactory : Factory<TypeAdapter<DateTime?>> {

  /**
   * Reading accepts a date with or without a time part; writing always emits the full ISO
   * date-time with milliseconds and offset.
   */
  override fun get(): TypeAdapter<DateTime?> {
    val parseFormatter = ISODateTimeFormat.dateOptionalTimeParser()
    val printFormatter = ISODateTimeFormat.dateTime()
    return Preconditions.checkNotNullFromProvides(DateTimeTypeAdapter(parseFormatter, printFormatter))
  }

  object InstanceHolder {
    val INSTANCE = DateTimeTypeAdapterFactory()
  }
}
