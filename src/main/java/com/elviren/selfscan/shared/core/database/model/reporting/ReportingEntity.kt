package com.elviren.selfscan.shared.core.database.model.reporting

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One report event already sent for a trip; insert with id 0 so Room assigns the row id.
 */
@Entity(tableName = "reporting")
data class ReportingEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val tripId: String,
    val type: String,
)
