/*
 * Room table row that records when a product download happened and its ETag, and it can also be
 * serialized.
 */
package com.elviren.selfscan.shared.core.database.model.product

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * Since id defaults to 0, callers can leave it out and Room generates the key on insert.
 */
@Serializable
@Entity(tableName = "product_download_metadata")
class ProductDownloadMetadataEntity (
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val timestamp: Long,
    val etag: String,
)
