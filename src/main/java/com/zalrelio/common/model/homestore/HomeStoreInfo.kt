/*
 * Holds a home store's header background and carousel items, both nullable.
 */
package com.zalrelio.common.model.homestore

data class HomeStoreInfo(
        val bgHeader: String?,
        val carousel: List<CarouselItem>?
)
