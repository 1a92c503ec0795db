/*
 * Suspending lookup of a SchwarzEmobAddress; null means no address is available.
 */
package eu.solratec.schwarz.emobility.requirements

import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobAddress

interface AddressProvider {
    suspend fun getAddress(): SchwarzEmobAddress?
}
