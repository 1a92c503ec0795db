/*
 * Declares nullable get/set pairs for a slide's image URL and link, plus their key constants.
 */
package com.zalrelio.profile.content

import com.schwarz.crystalapi.MapSupport

interface ISlide : MapSupport {
    companion object {
        const val IMAGE_URL = "imageUrl"
        const val LINK = "link"
    }

    fun getImageUrl(): String?
    fun setImageUrl(value: String?)
    fun getLink(): String?
    fun setLink(value: String?)
}
