/*
 * Defines nullable properties for a content entry that also extends MapSupport; each companion
 * constant's string matches its property's name, and slides nest SlideWrapper items.
 */
package com.zalrelio.profile.content

import com.schwarz.crystalapi.MapSupport

interface IContent : MapSupport {
    companion object {
        const val CONTENT_TYPE = "contentType"
        const val ORDINAL = "ordinal"
        const val ICON_URL = "iconUrl"
        const val TEXT = "text"
        const val LINK = "link"
        const val IMAGE_URL = "imageUrl"
        const val SLIDES = "slides"
        const val TYPE = "type"

        /**
         * Returned by type for every implementer, because the getter is fixed in this interface.
         */
        const val DOC_TYPE = "MoreContent"
    }

    var contentType: String?
    var ordinal: Int?
    var iconUrl: String?
    var text: String?
    var link: String?
    var imageUrl: String?
    var slides: List<SlideWrapper>?
    val type
        get() = DOC_TYPE
}
