/*
 * Declares a map-backed configuration only through annotations. It has two Boolean flags that
 * default to "false" and two lists of XtraPointsItem, and the class body itself is empty.
 */
package com.zalrelio.common.model.loyalty

import com.zalrelio.common.model.countryConfig.XtraPointsItem
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@Fields(
    Field(name = "xtraEnabled", type = Boolean::class, defaultValue = "false"),
    Field(name = "xtraIntroEnabled", type = Boolean::class, defaultValue = "false"),
    Field(name = "xtraPointsInfo", type = XtraPointsItem::class, list = true),
    Field(name = "xtraPointsCampaignInfo", type = XtraPointsItem::class, list = true)
)
@MapWrapper
open class XtraConfig
