/*
 * Declares a mapping from a Joda DateTime to an integer day index.
 */
package dorvatix.time;

import org.joda.time.DateTime;

public interface DayIndexer {
  int toDayIndex(DateTime dateTime);
}
