/*
 * Room row in table deletion_report holding an item number, a barcode, a deletion count, and
 * optional price and weight strings.
 */
package com.elviren.selfscan.shared.core.database.model.reporting

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity(tableName = "deletion_report")
data class DeletedItemEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val itemNr: String,
    val barcode: String,
    val deletionCount: Int,
    val unitPrice: String?,
    val weight: String?,
)
