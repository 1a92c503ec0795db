package com.elviren.selfscan.shared.core.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.elviren.selfscan.shared.core.database.model.reporting.DeletedItemEntity

@Dao
interface DeletionReportDao {
    @Query("SELECT * FROM deletion_report")
    suspend fun getAll(): List<DeletedItemEntity>

    /**
     * Inserts a new row for id 0, otherwise updates the row with the same id.
     */
    @Upsert
    suspend fun upsert(deletedItem: DeletedItemEntity)

    @Query("DELETE FROM deletion_report")
    suspend fun clear()

    @Query("SELECT * FROM deletion_report WHERE barcode = :barcode LIMIT 1")
    suspend fun findDeletedItem(barcode: String): DeletedItemEntity?
}
