/*
 * Declares, through Crystal annotations, a leaflet entity in the "klapp_home" database. Its string
 * fields use ILeafletData's keys, its type field is read-only and defaults to DOC_TYPE, and pages
 * is a list of LeafletPageDB entries. The class holds only that constant and the pages property,
 * and it is Serializable.
 */
package com.zalrelio.common.model.tip

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import java.io.Serializable

@Entity(database = "klapp_home")
@Fields(
    Field(type = String::class, name = ILeafletData.LEAFLET_ID),
    Field(type = String::class, name = ILeafletData.NAME),
    Field(type = String::class, name = ILeafletData.TITLE),
    Field(type = String::class, name = ILeafletData.FLYER_URL),
    Field(type = String::class, name = ILeafletData.TEASER_IMAGE),
    Field(type = String::class, name = ILeafletData.TEASER_FULL_IMAGE),
    Field(type = String::class, name = ILeafletData.OFFER_START_DATE),
    Field(type = String::class, name = ILeafletData.OFFER_END_DATE),
    Field(type = String::class, name = ILeafletData.TYPE, defaultValue = LeafletData.DOC_TYPE, readonly = true),
    Field(type = String::class, name = ILeafletData.LEAFLET_TYPE),
    Field(type = LeafletPageDB::class, name = ILeafletData.PAGES, list = true)
)
abstract class LeafletData : Serializable {
    companion object{
        /**
         * Must stay equal to ILeafletData.DOC_TYPE, because it is the default stored under the
         * type key.
         */
        const val DOC_TYPE = "LEAFLET"
    }

    abstract var pages: List<LeafletPageDBWrapper>?
}
