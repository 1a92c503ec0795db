/*
 * Declares the masked-value schema through crystalapi annotations: name and value are strings, and
 * type is a read-only string.
 */
package com.zalrelio.umbrella.loading.datasources.database

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

import java.io.Serializable

@Fields(
  Field(name = IUmbrellaMaskedValueDB.NAME, type = String::class),
  Field(name = IUmbrellaMaskedValueDB.VALUE, type = String::class),
  Field(
    name = IUmbrellaMaskedValueDB.TYPE,
    type = String::class,
    readonly = true,
    defaultValue = IUmbrellaMaskedValueDB.DOC_TYPE,
  ),
)
@MapWrapper
interface UmbrellaMaskedValueDB : Serializable {

  /**
   * This repeats the IUmbrellaMaskedValueDB DOC_TYPE string, so change both together to keep them
   * equal.
   */
  companion object {
    const val DOC_TYPE = "masked_value"
  }
}
