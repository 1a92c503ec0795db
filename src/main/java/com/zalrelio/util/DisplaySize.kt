/*
 * Holds a display's pixel height and width, height first.
 */
package com.zalrelio.util

data class DisplaySize(
    val height: Int,
    val width: Int
)
