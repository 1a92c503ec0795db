/*
 * Declares, by annotation only, a record with two String fields, key and value.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@Fields(
	Field(name = "key", type = String::class),
	Field(name = "value", type = String::class)
)
@MapWrapper
open class XtraPointsItem
