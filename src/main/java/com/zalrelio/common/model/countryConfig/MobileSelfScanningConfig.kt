/*
 * Declares, through annotations alone, a country-config type whose class body is left empty.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

/**
 * Two Boolean flags for crossed-out prices, one for single items and one for the whole basket.
 */
@Fields(
    Field(
      name = "itemCrossedOutPriceEnabled",
      type = Boolean::class
    ),
    Field(
      name = "basketCrossedOutPriceEnabled",
      type = Boolean::class
    )
)
@MapWrapper
open class MobileSelfScanningConfig {
}
