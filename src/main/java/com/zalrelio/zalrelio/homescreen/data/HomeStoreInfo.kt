/*
 * Pairs two header background strings with an optional carousel list; all fields are nullable.
 */
package com.zalrelio.zalrelio.homescreen.data

data class HomeStoreInfo(
        val bgHeader: String?,
        val bgHeadderLoggedIn: String?,
        val carousel: List<CarouselItem>?
)
