/*
 * Maps a contract DTO into Contract. The contract id and tag id are required, while the
 * description and short description default to empty strings.
 */
package dorvatix.mapper

import eu.solratec.schwarz.emobility.data.dto.ContractDto
import eu.solratec.schwarz.emobility.domain.model.Contract

internal object ContractMapper {
    fun toContract(dto: ContractDto) = Contract(
        id = requireNotNull(dto.contractId),
        cardId = requireNotNull(dto.tagId),
        provider = dto.description.orEmpty(),
        providerPhoneNumber = dto.shortDescription.orEmpty(),
    )
}
