/*
 * Names three leaflet destinations: two home variants and the offers screen.
 */
package com.zalrelio.zalrelio.tip.leafletv2

enum class LeafletDestination {
    HOME,
    HOME2,
    OFFERS
}
