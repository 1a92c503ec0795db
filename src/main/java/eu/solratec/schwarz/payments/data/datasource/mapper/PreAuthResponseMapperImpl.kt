/*
 * Copies the pre-authorisation id and URLs into PreAuthModel under new names: redirectUrl becomes
 * scaUrl, successUrl becomes okUrl and errorUrl becomes koUrl, while cancelUrl keeps its name.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper

import eu.solratec.schwarz.payments.data.api.psp.PreAuthResponseV2
import eu.solratec.schwarz.payments.domain.model.PreAuthModel

internal class PreAuthResponseMapperImpl : PreAuthResponseMapper {
    override fun toPreAuthModel(apiModel: PreAuthResponseV2) =
        PreAuthModel(
            preAuthId = apiModel.preAuthId,
            scaUrl = apiModel.redirectUrl,
            okUrl = apiModel.successUrl,
            koUrl = apiModel.errorUrl,
            cancelUrl = apiModel.cancelUrl
        )
}
