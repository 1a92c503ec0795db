/*
 * Copies returnUrl and scaUrls straight into PspUrlModel with no defaults or conversion, so values
 * pass through unchanged.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper

import eu.solratec.schwarz.payments.data.api.psp.PspUrlResponse
import eu.solratec.schwarz.payments.domain.model.PspUrlModel

internal class PspUrlMapperImpl : PspUrlMapper {
    override fun toPspUrlModel(response: PspUrlResponse) = PspUrlModel(
        returnUrl = response.returnUrl,
        scaUrls = response.scaUrls
    )
}
