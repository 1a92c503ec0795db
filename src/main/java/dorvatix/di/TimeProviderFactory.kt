package dorvatix.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import org.joda.time.DateTime
import dorvatix.time.DateDiffer
import dorvatix.time.DayCounter

class TimeProviderFactory : Factory<DateDiffer> {

  /**
   * Each get() builds a DayCounter anchored to the current time at that call.
   */
  override fun get(): DateDiffer {
    val time = DateTime.now()
    return Preconditions.checkNotNullFromProvides(DayCounter(time))
  }

  object InstanceHolder {
    val INSTANCE = TimeProviderFactory()
  }
}
