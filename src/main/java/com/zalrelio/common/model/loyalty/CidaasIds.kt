/*
 * Declares an empty open class whose single String field, android, is declared only through
 * annotations.
 */
package com.zalrelio.common.model.loyalty

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@MapWrapper
@Fields(Field("android", String::class))
open class CidaasIds
