/*
 * Holds a suggestion's styled title together with its type and value strings.
 */
package com.zalrelio.marketplace.model

import android.text.Spannable

data class Suggestion(
    var title: Spannable,
    val type: String,
    val value: String
)
