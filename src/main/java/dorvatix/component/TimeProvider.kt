/*
 * Each get creates a DayDifferenceCalculator anchored at DateTime.now(), so the reference moment
 * is the time of the get, not of construction. TimeProviderHolder shares one factory instance.
 */
package dorvatix.component

import dagger.internal.Factory
import dagger.internal.Preconditions
import org.joda.time.DateTime
import dorvatix.time.DayDifferenceCalculator
import dorvatix.time.DayIndexer

class TimeProvider: Factory<DayIndexer> {
    override fun get(): DayIndexer = Preconditions.checkNotNullFromProvides(DayDifferenceCalculator(DateTime.now()))

    object TimeProviderHolder { val instance = TimeProvider() }
}
