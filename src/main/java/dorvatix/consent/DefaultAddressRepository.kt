/*
 * Loads the billing address, picking its source by tenant. For LIDL it returns whatever the
 * charge-points service's refreshToken call yields. For any other tenant it converts the optional
 * provider's address into a BillingAddress. The constructor takes concrete classes but stores them
 * under their interface types, so loadAddress calls only through those interfaces.
 */
package dorvatix.consent

import eu.solratec.schwarz.emobility.requirements.AddressProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import dorvatix.chargelog.EMobilityRepositoryImpl
import dorvatix.chargelog.EMobilityService2
import dorvatix.model.Address2
import dorvatix.model.BillingAddress
import dorvatix.tenant.Tenant
import dorvatix.tenant.TenantProvider
import dorvatix.tenant.TenantResolverImpl

class DefaultAddressRepository(
    chargePointsDataSource: EMobilityRepositoryImpl,
    private val addressProvider: AddressProvider?,
    tenantProvider: TenantResolverImpl,
    private val sessionDataProvider: SchwarzEmobSessionDataProvider
) : LocalDataSource {
    private val chargePointsDataSource: EMobilityService2 = chargePointsDataSource
    private val tenantProvider: TenantProvider = tenantProvider

    suspend fun loadAddress(): Result<BillingAddress> {
        // The tenant is resolved on every call, not once at construction.
        return if (tenantProvider() == Tenant.LIDL) {
            chargePointsDataSource.refreshToken()
        } else {
            val schwarzAddress = addressProvider?.getAddress()
            // A missing provider and a provider returning null both give a success with both
            // address parts null, never a failure.
            if (schwarzAddress == null) {
                Result.success(BillingAddress(null, null))
            } else {
                Result.success(
                    BillingAddress(
                        Address2(
                            id = "",
                            street = schwarzAddress.street.orEmpty(),
                            number = schwarzAddress.number.orEmpty(),
                            city = schwarzAddress.city.orEmpty(),
                            country = schwarzAddress.countryISOAlpha2Code,
                            firstName = null,
                            lastName = null
                        ),
                        null
                    )
                )
            }
        }
    }
}
