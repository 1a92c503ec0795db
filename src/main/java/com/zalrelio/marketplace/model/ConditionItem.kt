/*
 * Holds a condition value with its optional note and a default note.
 */
package com.zalrelio.marketplace.model

data class ConditionItem(
    val note: String?,
    val defaultNote: String,
    val condition: String?
)
