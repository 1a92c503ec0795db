/*
 * Immutable display data; rightIcon is nullable but has no default, so every caller must pass it.
 */
package com.zalrelio.contentpartnership.ui.data

data class DisneySummaryContentData(
    val title: String,
    val subtitle: String? = null,
    val description: String? = null,
    val legalText: String? = null,
    val leftIcon: Int,
    val rightIcon: Int?,
    val iconAtTop: Boolean = false,
    val clickable: Boolean = true
)
