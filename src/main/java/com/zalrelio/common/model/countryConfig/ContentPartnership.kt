/*
 * Empty open class whose only content is the annotations, which declare a disneyLegal field of
 * type DisneyLegal with default DisneyLegalWrapper.create().
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@MapWrapper
@Fields(Field("disneyLegal", DisneyLegal::class, "DisneyLegalWrapper.create()"))
open class ContentPartnership {
}
