/*
 * Defines a slide document's image URL and link fields, their map keys and map export.
 */
package com.zalrelio.more.moreContent

import v0.DocumentEntity

interface ISlide : DocumentEntity {
    var imageUrl: String?
    var link: String?
    fun toMap(): Map<String, Any?>

    companion object {
        const val IMAGE_URL = "imageUrl"
        const val LINK = "link"
    }
}
