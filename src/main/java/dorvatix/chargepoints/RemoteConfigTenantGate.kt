/*
 * Declares a SessionMarker that takes a tenant resolver and an optional remote config provider but
 * stores neither.
 */
package dorvatix.chargepoints

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobRemoteConfigProvider
import dorvatix.tenant.TenantResolverImpl

class RemoteConfigTenantGate(
    tenantProvider: TenantResolverImpl,
    provider: SchwarzEmobRemoteConfigProvider?,
) : SessionMarker
