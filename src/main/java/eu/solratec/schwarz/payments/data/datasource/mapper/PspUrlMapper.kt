/*
 * Contract for turning a PspUrlResponse from the psp API into a domain PspUrlModel.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper

import eu.solratec.schwarz.payments.data.api.psp.PspUrlResponse
import eu.solratec.schwarz.payments.domain.model.PspUrlModel

internal fun interface PspUrlMapper {
    fun toPspUrlModel(response: PspUrlResponse): PspUrlModel
}
