package dorvatix.mapping

import eu.solratec.schwarz.emobility.data.dto.RegularHourDto
import dorvatix.model.RegularHour

/**
 * Throws IllegalArgumentException if begin, end or weekday is missing.
 */
internal fun RegularHourDto.toRegularHour(): RegularHour =
    RegularHour(
        utcBegin = requireNotNull(begin),
        utcEnd = requireNotNull(end),
        weekDay = requireNotNull(weekday).toInt()
    )
