package dorvatix.time

import org.joda.time.DateTime
import org.joda.time.Days

internal class DayCounter(
	private val currentTime: DateTime
) : DateDiffer {
	/**
	 * @param date Final Date to calculate days between start and end
	 *
	 */
	override fun daysBetween(date: DateTime): Int {
		// Time of day is dropped, so 23:00 to 01:00 next day gives 1; earlier dates give
		// negatives.
		return Days.daysBetween(
			currentTime.toLocalDate(), 
			date.toLocalDate()
		).days
	}
}
