/*
 * Holds the day.month pattern used for leaflet badge dates.
 */
@file:JvmName("LeafletTeaserCardMapperKt")

package com.zalrelio.zalrelio.tip

const val DATE_FORMAT = "dd.MM."
