/*
 * Maps a contract DTO to Contract, requiring contract and tag ids and defaulting missing
 * descriptions to empty strings.
 */
package dorvatix.mapping

import eu.solratec.schwarz.emobility.data.dto.ContractDto
import eu.solratec.schwarz.emobility.domain.model.Contract

fun ContractDto.toContract(): Contract {
    return Contract(
        contractId = requireNotNull(contractId),
        tagId = requireNotNull(tagId),
        description = description ?: "",
        shortDescription = shortDescription ?: ""
    )
}
