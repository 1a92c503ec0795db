/*
 * The constructor takes plain parameters, not properties, so the class keeps neither value after
 * construction.
 */
package dorvatix.usecase

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobRemoteConfigProvider
import dorvatix.brand.RetailerResolver

class TenantProviderHolder(
    tenantProvider: RetailerResolver,
    emptyConfig: SchwarzEmobRemoteConfigProvider?,
) : TenantConfigService
