package dorvatix.consent

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobAddressProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import dorvatix.chargelog.EMobilityRepositoryImpl
import dorvatix.chargelog.EMobilityService2
import dorvatix.model.Address2
import dorvatix.model.BillingAddress
import dorvatix.tenant.Tenant
import dorvatix.tenant.TenantProvider
import dorvatix.tenant.TenantResolverImpl

/**
 * Takes the concrete repository and tenant resolver but keeps them only through the
 * EMobilityService2 and TenantProvider types.
 */
class DefaultAddressRepository(
    chargePointsDataSource: EMobilityRepositoryImpl,
    private val addressProvider: SchwarzEmobAddressProvider?,
    tenantProvider: TenantResolverImpl,
    private val sessionDataProvider: SchwarzEmobSessionDataProvider
) : LocalDataSource {
    private val chargePointsDataSource: EMobilityService2 = chargePointsDataSource
    private val tenantProvider: TenantProvider = tenantProvider

    override suspend fun loadAddress(): Result<BillingAddress> {
        // For the LIDL tenant the result of refreshToken() is passed through as is, failures
        // included, and addressProvider is not consulted.
        return if (tenantProvider() == Tenant.LIDL) {
            chargePointsDataSource.refreshToken()
        } else {
            val schwarzAddress = addressProvider?.getAddress()
            // A missing provider and a provider with no address are treated alike: success with an
            // empty BillingAddress, never a failure.
            if (schwarzAddress == null) {
                Result.success(BillingAddress(null, null))
            } else {
                // companyName, propertyName, phone and the second BillingAddress field are always
                // null on this path.
                Result.success(
                    BillingAddress(
                        Address2(
                            firstName = schwarzAddress.firstName,
                            lastName = schwarzAddress.lastName,
                            city = schwarzAddress.city,
                            country = schwarzAddress.country,
                            streetAddress2 = schwarzAddress.streetAddress2,
                            postCode = schwarzAddress.postCode,
                            region = schwarzAddress.region,
                            companyName = null,
                            propertyName = null,
                            phone = null,
                            corporateBusinessName = schwarzAddress.corporateBusinessName
                        ),
                        null
                    )
                )
            }
        }
    }
}
