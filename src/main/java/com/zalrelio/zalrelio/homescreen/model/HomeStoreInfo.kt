/*
 * Holds two nullable header strings and a nullable list of carousel items.
 */
package com.zalrelio.zalrelio.homescreen.model

data class HomeStoreInfo(
    val bgHeader: String?,
    val bgHeadderLoggedIn: String?,
    val carousel: List<CarouselItem>?,
)
