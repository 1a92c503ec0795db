/*
 * Suspending lookup of SchwarzEmobPersonalData; null means none is available.
 */
package eu.solratec.schwarz.emobility.requirements

import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobPersonalData

interface PersonalDataProvider {
    suspend fun getPersonalData(): SchwarzEmobPersonalData?
}
