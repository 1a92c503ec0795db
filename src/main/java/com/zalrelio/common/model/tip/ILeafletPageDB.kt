/*
 * Contract for one map-backed leaflet page with id, page number, image, zoom and thumbnail
 * entries, whose map keys are listed in the companion.
 */
package com.zalrelio.common.model.tip

import com.schwarz.crystalapi.MapSupport

interface ILeafletPageDB : MapSupport {
    var id: String?
    var number: Int?
    var image: String?
    var zoom: String?
    var thumbnail: String?

    companion object{
        const val ID = "id"
        const val NUMBER = "number"
        const val IMAGE = "image"
        const val ZOOM = "zoom"
        const val THUMBNAIL = "thumbnail"
    }
}
