/*
 * Sets out the typed contract for Qualifio game settings, which QualifioConfigWrapper implements
 * on top of a key-value map.
 */
package com.zalrelio.common.model.qualifio

import com.zalrelio.common.model.countryConfig.URLDataWrapper
import com.schwarz.crystalapi.MapSupport

interface IQualifioConfig : MapSupport {
    var gameLink: String?

    var gameName: String?

    var gameDescription: String?

    var gameIcon: String?

    var termsConditions: URLDataWrapper?

    var campaignId: String?

    companion object {
        // These are the map keys for each property. Each one equals its property name and the
        // matching constant in the wrapper's companion.
        const val GAME_LINK = "gameLink"
        const val GAME_NAME = "gameName"
        const val GAME_DESCRIPTION = "gameDescription"
        const val GAME_ICON = "gameIcon"
        const val TERMS_CONDITIONS = "termsConditions"
        const val CAMPAIGN_ID = "campaignId"
    }
}
