/*
 * One font for each widget and config property pair, with an optional fontId.
 */
package com.calbedex.android_sdk.db.entity

import androidx.room.Entity

@Entity(tableName = "fonts", primaryKeys = ["widgetId", "configProperty"])
data class Font(val widgetId: Long, val configProperty: String,
                         val type: String, val family: String, val fontId: String?)
