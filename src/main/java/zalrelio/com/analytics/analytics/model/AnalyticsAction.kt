/*
 * Holds one analytics action's page, name and conversion fields; channel defaults to stationary.
 */
package zalrelio.com.analytics.analytics.model

import com.zalrelio.common.analytics.Channel

data class AnalyticsAction(
    val featureType: String,
    val pageType: String,
    var pageName: String,
    var actionName: String,
    var conversionType: String,
    var conversionDetail: String,
    var conversionSubDetail1: String?,
    var conversionSubDetail2: String? = null,
    var conversionSubDetail3: String? = null,
    var conversionSubDetail4: String? = null,
    var additionalEvent: String? = null,
    val channel: Channel = Channel.STATIONARY
)
