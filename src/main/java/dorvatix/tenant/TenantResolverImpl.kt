package dorvatix.tenant

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTenderProvider

class TenantResolverImpl(private val provider: SchwarzEmobTenderProvider) : TenantProvider {
    /**
     * Case and outer spaces are ignored; every value other than zalrelio yields LIDL.
     */
    override fun invoke(): Tenant = when (provider().lowercase().trim()) {
        "zalrelio" -> Tenant.ZALRELIO
        else -> Tenant.LIDL
    }
}
