/*
 * Declares the fields of Xtra through annotations only: two lists of XtraPointsItem entries and
 * one Boolean flag, with no class body.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@Fields(
	Field(name = "xtraPointsInfo", list = true, type = XtraPointsItem::class),
	Field(name = "xtraPointsCampaignInfo", list = true, type = XtraPointsItem::class),
	Field(name = "xtraIntroEnabled", type = Boolean::class)
)
@MapWrapper
open class Xtra
