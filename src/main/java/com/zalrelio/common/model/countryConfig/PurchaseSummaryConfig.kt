/*
 * Declares, through annotations, a mapped type with one Int field named minTotalSavings.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@MapWrapper
@Fields(
        Field(name = "minTotalSavings", type = Int::class)
)
open class PurchaseSummaryConfig
