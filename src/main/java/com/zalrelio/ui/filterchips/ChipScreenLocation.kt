package com.zalrelio.ui.filterchips

/**
 * Where a chip is on screen: the midpoint of the chip in screen pixels, and its size.
 */
data class ChipScreenLocation(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float
)
