/*
 * Holds the three optional store fields that label concessionaire analytics events.
 */
package com.zalrelio.zalrelio.concessionaire.analytics

data class ConcessionaireAnalyticsInfo(
    val storeId: String? = null,
    val storeLocation: String? = null,
    val concessionaireName: String? = null
)
