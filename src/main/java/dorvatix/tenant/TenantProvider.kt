package dorvatix.tenant

/**
 * Gives the tenant the SDK runs for (TenantResolverImpl).
 */
interface TenantProvider {
    operator fun invoke(): Tenant
}
