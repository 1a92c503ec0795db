/*
 * Declares a magazine entity for the klapp_home database through crystalapi annotations, with five
 * free String fields and a readonly type field that defaults to DOC_TYPE.
 */
package com.zalrelio.common.model.tip

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

@Entity(database = "klapp_home")
@Fields(
    Field(name = "name", type = String::class),
    Field(name = "flyerUrl", type = String::class),
    Field(name = "teaserImage", type = String::class),
    Field(name = "offerStartDate", type = String::class),
    Field(name = "offerEndDate", type = String::class),
    Field(name = "type", type = String::class, defaultValue = MagazineData.DOC_TYPE, readonly = true)
)
open class MagazineData {
    companion object {
        /**
         * It must be const so the Field annotation above can use it as defaultValue.
         */
        const val DOC_TYPE = "MAGAZINE"
    }
}
