/*
 * Declares a map-backed config with two lists of key/value point items and an optional intro flag.
 * Each is stored under the key spelled like its property.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MapSupport

interface IXtra : MapSupport {

    companion object {
        const val XTRA_POINTS_INFO = "xtraPointsInfo"
        const val XTRA_POINTS_CAMPAIGN_INFO = "xtraPointsCampaignInfo"
        const val XTRA_INTRO_ENABLED = "xtraIntroEnabled"
    }

    var xtraPointsInfo: List<XtraPointsItemWrapper>?

    var xtraPointsCampaignInfo: List<XtraPointsItemWrapper>?

    var xtraIntroEnabled: Boolean?
}
