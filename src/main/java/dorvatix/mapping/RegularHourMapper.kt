/*
 * Maps a RegularHourDto to a RegularHour, throwing IllegalArgumentException if begin, end or
 * weekday is null; weekday is converted to Int.
 */
package dorvatix.mapping

import eu.solratec.schwarz.emobility.data.dto.RegularHourDto
import dorvatix.model.RegularHour

internal fun RegularHourDto.toRegularHour(): RegularHour =
    RegularHour(
        begin = requireNotNull(begin),
        end = requireNotNull(end),
        weekday = requireNotNull(weekday).toInt()
    )
