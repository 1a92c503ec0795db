/*
 * Declares, through annotations alone, a hotline config type with an empty class body.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

/**
 * Two String fields, one for the formatted hotline and one for its link.
 */
@Fields(
    Field(
      name = "hotlineFormatted",
      type = java.lang.String::class
    ),
    Field(
      name = "hotlineLink",
      type = java.lang.String::class
    )
)
@MapWrapper
open class ServiceHotline {
}
