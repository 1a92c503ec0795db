/*
 * Contract for turning a PreAuthResponseV2 from the psp API into a domain PreAuthModel.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper

import eu.solratec.schwarz.payments.data.api.psp.PreAuthResponseV2
import eu.solratec.schwarz.payments.domain.model.PreAuthModel

internal fun interface PreAuthResponseMapper {
    fun toPreAuthModel(apiModel: PreAuthResponseV2): PreAuthModel
}
