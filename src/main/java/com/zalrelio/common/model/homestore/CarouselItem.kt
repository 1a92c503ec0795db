/*
 * Declares five typed fields, four strings and one integer, through annotations alone; the class
 * body stays empty.
 */
package com.zalrelio.common.model.homestore

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

/**
 * Each field name is a constant on CarouselItemWrapper, and ORDINAL is the only field typed Int.
 */
@Fields(
    Field(type = String::class, name = CarouselItemWrapper.LINK, ),
    Field(type = String::class, name = CarouselItemWrapper.ID, ),
    Field(type = String::class, name = CarouselItemWrapper.TEXT, ),
    Field(type = String::class, name = CarouselItemWrapper.HEADLINE, ),
    Field(type = Int::class, name = CarouselItemWrapper.ORDINAL, )
)
@MapWrapper
open class CarouselItem {


}
