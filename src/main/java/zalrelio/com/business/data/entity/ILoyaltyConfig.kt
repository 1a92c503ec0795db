/*
 * Declares the loyalty section of a map-backed configuration record: four nullable URLDataWrapper
 * link properties, a nullable clientIDs property of type CidaasIdsWrapper, a toMap export, and one
 * key constant per property.
 */
package zalrelio.com.business.data.entity

import zalrelio.com.coachbasebinderapi.MapSupport


interface ILoyaltyConfig : MapSupport {

    var dataProtection: URLDataWrapper?
    var termsAndConditions: URLDataWrapper?
    var profilingLoyalty: URLDataWrapper?
    var clientIDs: CidaasIdsWrapper?
    var microgameTCs: URLDataWrapper?

    override fun toMap(): Map<String, Any?>

    companion object {
        const val DATA_PROTECTION = "dataProtection"
        const val TERMS_AND_CONDITIONS = "termsAndConditions"
        const val PROFILING_LOYALTY = "profilingLoyalty"
        const val CLIENT_IDS = "clientIDs"
        const val MICROGAME_TCS = "microgameTCs"
    }

}
