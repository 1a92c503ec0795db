/*
 * Supplies a billing address for prefilling. For one tenant it returns the repository's stored
 * settings result as is. For the others it maps the optional address provider's address into a
 * BillingAddress and always reports success.
 */
package dorvatix.repository

import eu.solratec.schwarz.emobility.requirements.AddressProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import dorvatix.brand.Invoker
import dorvatix.tenant.Tenant
import dorvatix.chargelog.EMobilityRepository
import dorvatix.model2.AddressDetails
import dorvatix.model2.BillingAddress

class PrefilledDataLoader(
    private val chargePointsDataSource: EMobilityRepository,
    private val addressProvider: AddressProvider?,
    private val tenantProvider: Invoker,
    private val sessionDataProvider: SchwarzEmobSessionDataProvider
) : Listener {
    override suspend fun loadPrefilledData(): Result<BillingAddress> {
        // The tenant is read on every call, so a tenant change applies to the next load.
        return if (tenantProvider() == Tenant.LIDL) {
            chargePointsDataSource.getSettings()
        } else {
            val billingAddress = addressProvider?.getAddress()?.run {
                BillingAddress(
                    AddressDetails(
                        street = street,
                        number = number,
                        city = city,
                        countryIsoCode = countryISOAlpha2Code,
                        door = door,
                        postcode = postcode,
                        stateOrProvince = state,
                        taxId = taxId
                    )
                )
            }
            // This is a success even when there is no provider or no address; the caller then gets
            // a BillingAddress whose address is null, not a failure.
            Result.success(
                value = billingAddress ?: BillingAddress(
                    address = null,
                )
            )
        }
    }
}
