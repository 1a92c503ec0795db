package com.zalrelio.common.model.tip

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

/**
 * DB Wrapper Object for LeafletPage
 *
 *  Fields id, number, image, zoom, thumbnail
 */
@MapWrapper
@Fields(value = [Field(name = "id", type = String::class),
    Field(name = "number", type = Int::class),
    Field(name = "image", type = String::class),
    Field(name = "zoom", type = String::class),
    Field(name = "thumbnail", type = String::class)])
/**
 * Annotated field list describes the page record; the body is empty because all members come from
 * the annotations.
 */
open class LeafletPageDB()
