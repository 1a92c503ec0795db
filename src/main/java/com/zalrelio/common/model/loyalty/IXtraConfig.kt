/*
 * Declares mutable, nullable settings for the Xtra points feature on top of MapSupport, with a
 * string key for each property.
 */
package com.zalrelio.common.model.loyalty

import com.zalrelio.common.model.countryConfig.XtraPointsItemWrapper
import com.schwarz.crystalapi.MapSupport

interface IXtraConfig: MapSupport {

    var xtraEnabled: Boolean?

    var xtraIntroEnabled: Boolean?

    var xtraPointsInfo: List<XtraPointsItemWrapper>?

    var xtraPointsCampaignInfo: List<XtraPointsItemWrapper>?

    companion object {
        // Each constant's value spells its property's name exactly, so renaming a property also
        // means changing its constant.
        const val XTRA_ENABLED = "xtraEnabled"
        const val XTRA_INTRO_ENABLED = "xtraIntroEnabled"
        const val XTRA_POINTS_INFO = "xtraPointsInfo"
        const val XTRA_POINTS_CAMPAIGN_INFO = "xtraPointsCampaignInfo"
    }
}
