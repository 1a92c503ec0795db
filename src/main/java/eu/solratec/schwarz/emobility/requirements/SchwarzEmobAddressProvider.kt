package eu.solratec.schwarz.emobility.requirements

import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobAddress

interface SchwarzEmobAddressProvider {
    suspend fun getAddress(): SchwarzEmobAddress?
}
