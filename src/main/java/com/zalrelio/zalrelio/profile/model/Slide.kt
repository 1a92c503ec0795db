/*
 * Image URL and link of one slide; either may be null.
 */
package com.zalrelio.zalrelio.profile.model

data class Slide(
        val imageUrl: String?,
        val link: String?
)
