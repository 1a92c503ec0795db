/*
 * Defines the contract for a more-content entry: nullable display fields, an ordinal, slides and a
 * read-only type, with toMap for serialization.
 */
package com.zalrelio.common.model.moreContent

import e.a.c.a

interface IMoreContent : a {

    // Model properties
    var iconUrl: String?
    var text: String?
    var link: String?
    var imageUrl: String?
    var contentType: String?
    var ordinal: Int?
    var slides: List<SlideWrapper>?
    val type: String

    // Helpers methods
    override fun toMap(): Map<String, Any>

    // Constants
    companion object {
        // Map keys for each property; MoreContentEntity stores its document under these names.
        const val TYPE = "type"
        const val CONTENT_TYPE = "contentType"
        const val ORDINAL = "ordinal"
        const val ICON_URL = "iconUrl"
        const val TEXT = "text"
        const val LINK = "link"
        const val IMAGE_URL = "imageUrl"
        const val SLIDES = "slides"

        const val DOC_TYPE = "MoreContent"
    }

}
