/*
 * Immutable carousel entry whose fields are all nullable, so callers must handle null.
 */
package com.zalrelio.zalrelio.homescreen.data

data class CarouselItem(
        val link: String?,
        val id: String?,
        val text: String?,
        val headline: String?,
        val ordinal: Int?
)
