/*
 * Builds a RegularHour from the DTO; a null weekday, begin or end throws IllegalArgumentException.
 */
package dorvatix.mapper

import eu.solratec.schwarz.emobility.data.dto.RegularHourDto
import dorvatix.model2.RegularHour

fun RegularHourDto.toRegularHour() = RegularHour(
        dayOfTheWeek = requireNotNull(weekday).toInt(),
        start = requireNotNull(begin),
        end = requireNotNull(end),
)
