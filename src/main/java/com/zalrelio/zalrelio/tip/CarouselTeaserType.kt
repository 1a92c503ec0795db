package com.zalrelio.zalrelio.tip

/**
 * What a home carousel teaser image shows (written from its callers: the leaflet and magazine
 * mappers bind LeafletTeaserImage with LEAFLET or MAGAZINE).
 */
enum class CarouselTeaserType {
    LEAFLET,
    MAGAZINE
}
