package dorvatix.tenant

import dorvatix.brand.Invoker

/**
 * Gives the tenant the SDK runs for (TenantResolverImpl); the tenant form of brand/Invoker.
 */
interface TenantProvider : Invoker {
    override operator fun invoke(): Tenant
}
