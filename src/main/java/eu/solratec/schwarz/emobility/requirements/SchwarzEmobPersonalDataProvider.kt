package eu.solratec.schwarz.emobility.requirements

import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobPersonalData

interface SchwarzEmobPersonalDataProvider {
    suspend fun getPersonalData(): SchwarzEmobPersonalData?
}
