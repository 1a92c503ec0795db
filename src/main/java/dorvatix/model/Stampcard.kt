/*
 * Holds stampcard progress as completed and total counts, plus a Joda-Time end date.
 */
package dorvatix.model

import org.joda.time.DateTime

data class Stampcard(
    val completed: Int,
    val total: Int,
    val dateEnd: DateTime
)
