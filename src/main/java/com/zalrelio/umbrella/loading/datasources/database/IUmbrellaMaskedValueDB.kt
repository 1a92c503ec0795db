/*
 * Describes a map-backed masked-value record with a mutable name and value, a read-only type, and
 * a string key for each field.
 */
package com.zalrelio.umbrella.loading.datasources.database

import com.schwarz.crystalapi.MapSupport

interface IUmbrellaMaskedValueDB : MapSupport {

  var name: String?

  var value: String?

  val type: String

  companion object {
    const val NAME = "name"
    const val VALUE = "value"
    const val TYPE = "type"
    const val DOC_TYPE = "masked_value"
  }
}
