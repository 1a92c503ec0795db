/*
 * Declares a version string and a URL string through annotations, with an empty class body.
 */
package com.zalrelio.common.model.loyalty

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@Fields(
        Field("version", String::class),
        Field("url", String::class)
)
@MapWrapper
open class LoyaltyPerm
