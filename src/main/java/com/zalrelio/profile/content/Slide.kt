/*
 * Empty open class; its imageUrl and link String fields are declared only through @Fields.
 */
package com.zalrelio.profile.content

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@Fields(
    Field("imageUrl", String::class),
    Field("link", String::class)
)
@MapWrapper
open class Slide
