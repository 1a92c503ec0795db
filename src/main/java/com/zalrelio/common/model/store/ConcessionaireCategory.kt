/*
 * Describes a concessionaire category by its id, name and step id.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

/**
 * Only stepId declares a default value.
 */
@Fields(
    value = [
        Field(name = "id", type = String::class),
        Field(name = "name", type = String::class),
        Field(name = "stepId", type = String::class, defaultValue = "")
    ]
)
@MapWrapper
open class ConcessionaireCategory
