/*
 * Holds one tab's drawable and string resource IDs plus its position.
 */
package com.zalrelio.xtra.presentation.benefits.main

data class XtraTabItem(
    val icon: Int,
    val title: Int,
    val index: Int
)
