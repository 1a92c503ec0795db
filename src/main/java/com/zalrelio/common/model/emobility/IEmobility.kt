package com.zalrelio.common.model.emobility

import com.zalrelio.common.model.countryConfig.URLDataWrapper
import com.zalrelio.common.model.loyalty.CidaasIdsWrapper
import com.schwarz.crystalapi.MapSupport

/**
 * Map keys for these properties are the constants of EmobilityWrapper.
 */
interface IEmobility : MapSupport {
    var clientIDs: CidaasIdsWrapper?
    var termsConditions: URLDataWrapper?
    var privacyPolicy: URLDataWrapper?
}
