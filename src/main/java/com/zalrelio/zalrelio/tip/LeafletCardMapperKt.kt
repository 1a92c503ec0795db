/*
 * Defines the public day.month. pattern that LeafletCardMapper uses to format leaflet validity
 * dates.
 */
package com.zalrelio.zalrelio.tip

const val DATE_FORMAT = "dd.MM."
