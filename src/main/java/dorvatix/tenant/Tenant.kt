package dorvatix.tenant

/**
 * The retailer the SDK runs for (TenantResolverImpl reads it from the host's tender string); id is
 * sent as the Tenant header.
 */
enum class Tenant(val id: String) {
    LIDL("lidl"),
    ZALRELIO("zalrelio")
}
