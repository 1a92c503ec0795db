/*
 * Describes one carousel entry whose fields may all be null.
 */
package com.zalrelio.zalrelio.homescreen.model

data class CarouselItem(
    val link: String?,
    val id: String?,
    val text: String?,
    val headline: String?,
    val ordinal: Int?,
)
