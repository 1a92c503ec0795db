/*
 * Describes one analytics event; the page, action and conversion fields are vars that callers can
 * change after creation.
 */
package com.zalrelio.common.analytics

data class AnalyticsAction @JvmOverloads constructor(
    val featureType: String,
    val pageType: String,
    var pageName: String,
    var actionName: String,
    var conversionType: String,
    var conversionDetail: String,
    var conversionSubDetail1: String?,
    var conversionSubDetail2: String? = null,
    var additionalEvent: String? = null,
    val channel: Channel = Channel.STATIONARY
)
