/*
 * Pairs a tab title with a cycle type that may be null, compared by value.
 */
package com.zalrelio.zalrelio.offer.fragments

data class TabData(
    val tabTitle: String,
    val cycleType: String?
)
