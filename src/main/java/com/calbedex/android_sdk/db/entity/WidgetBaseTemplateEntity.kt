/*
 * Room table whose entity defaults its key to 1, so every row saved without an explicit id
 * replaces the same record.
 */
package com.calbedex.android_sdk.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "widget_base_template")
data class WidgetBaseTemplateEntity(
    @PrimaryKey
    val id: Long = 1,

    val mode: String,

    val baseWidgetJsUrl: String,
    val baseTemplateLastHash: String,

    val hasNext: Boolean,
)
