/*
 * Converts a content entity into a MoreContent model by copying its fields unchanged and turning
 * each slide wrapper into a Slide.
 */
package com.zalrelio.zalrelio.profile.util

import com.zalrelio.zalrelio.profile.model.MoreContent
import com.zalrelio.zalrelio.profile.model.Slide
import com.zalrelio.profile.content.ContentEntity
import com.zalrelio.profile.content.SlideWrapper

fun ContentEntity.toMoreContent(): MoreContent {
    // A null slides list stays null instead of becoming empty, and an empty list maps to an empty
    // list.
    val slideList = slides?.map { it.toSlide() }

    return MoreContent(
        contentType = contentType,
        ordinal = ordinal,
        iconUrl = iconUrl,
        text = text,
        link = link,
        imageUrl = imageUrl,
        slides = slideList
    )
}

fun SlideWrapper.toSlide() = Slide(
    imageUrl = getImageUrl(),
    link = getLink()
)
