/*
 * Stamp card progress: completed out of total, ending at dateEnd.
 */
package dorvatix.model2

import org.joda.time.DateTime

data class Stampcard(val completed: Int, val total: Int, val dateEnd: DateTime)
