/*
 * Defines a slide with an image URL and an integer link, plus the map keys for both.
 */
package com.zalrelio.common.model.moreContent

import e.a.c.a

interface ISlide : a {

    // Model properties
    var imageUrl: String?
    var link: Int?

    // Helpers methods
    override fun toMap(): Map<String, Any>

    // Constants
    companion object {
        const val IMAGE_URL = "imageUrl"
        const val LINK = "link"
    }

}
