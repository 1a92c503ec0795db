/*
 * Records which report types have been stored for each trip, so a report can be found by trip id
 * and type, and all records can be cleared together.
 */
package com.elviren.selfscan.shared.core.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.elviren.selfscan.shared.core.database.model.reporting.ReportingEntity

@Dao
interface ReportingDao {
    @Query("DELETE FROM reporting")
    suspend fun clear()

    @Upsert
    suspend fun upsertReporting(reporting: ReportingEntity)

    @Query("SELECT * FROM reporting WHERE tripId = :tripId AND type = :type LIMIT 1")
    suspend fun findReportForTrip(tripId: String, type: String): ReportingEntity?
}
