/*
 * A stored HTML template row whose id defaults to 1.
 */
package com.calbedex.android_sdk.db.entity

import androidx.room.Entity

@Entity(tableName = "base_templates", primaryKeys = ["id"])
data class BaseTemplate(val id: Long = 1, val html: String)
