/*
 * Nullable fields describing one profile content entry and its optional slides.
 */
package com.zalrelio.zalrelio.profile.model

data class MoreContent(
    val contentType: String?,
    val ordinal: Int?,
    val iconUrl: String?,
    val text: String?,
    val link: String?,
    val imageUrl: String?,
    val slides: List<Slide>?
)
