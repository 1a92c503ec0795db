/*
 * Describes a set of store link values as six String fields declared through crystalapi
 * map-wrapper annotations, with no code of its own.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper
import java.io.Serializable

@MapWrapper
@Fields(
    Field(name = "logo", type = String::class),
    Field(name = "facebook", type = String::class),
    Field(name = "instagram", type = String::class),
    Field(name = "concessionaire", type = String::class),
    Field(name = "clickAndCollect", type = String::class),
    Field(name = "menu", type = String::class)
)
/**
 * The body is empty, so a new link type is added as another Field entry in the list above.
 */
open class ConcessionaireLinks : Serializable
