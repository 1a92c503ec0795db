/*
 * Defines the contract of a MoreContent document: nullable typed accessors for its fields, a
 * read-only type, export to a map, and the string keys each field is stored under, with DOC_TYPE
 * as the fixed type value.
 */
package com.zalrelio.more.moreContent

import v0.DocumentEntity

/**
 * Abstraction for {@link MoreContentEntity}.
 *
 */
interface IMoreContent : DocumentEntity {
    var contentType: String?
    var iconUrl: String?
    var imageUrl: String?
    var link: String?
    var ordinal: Int?
    var slides: List<SlideWrapper>?
    var text: String?
    val type: String
    fun toMap(): Map<String, Any?>

    companion object {
        const val CONTENT_TYPE = "contentType"
        const val ORDINAL = "ordinal"
        const val ICON_URL = "iconUrl"
        const val TEXT = "text"
        const val LINK = "link"
        const val IMAGE_URL = "imageUrl"
        const val SLIDES = "slides"
        const val TYPE = "type"
        const val DOC_TYPE = "MoreContent"
    }
}
