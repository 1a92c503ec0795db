/*
 * Copies the return URL and the SCA URLs from a payment provider response into the domain
 * PspUrlModel without changing them.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper

import eu.solratec.schwarz.payments.data.api.psp.PspUrlResponse
import eu.solratec.schwarz.payments.domain.model.PspUrlModel

class PspUrlResponseMapper : PspUrlMapper {
    override fun map(response: PspUrlResponse): PspUrlModel {
        return PspUrlModel(
            returnUrl = response.returnUrl,
            scaUrls = response.scaUrls,
        )
    }
}
