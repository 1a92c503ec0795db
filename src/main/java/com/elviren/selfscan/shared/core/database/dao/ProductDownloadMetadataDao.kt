/*
 * Declares the Room queries for product_download_metadata: wiping the table, reading only the row
 * with the greatest timestamp, and inserting with REPLACE so that a conflicting row is overwritten
 * instead of failing the insert.
 */
package com.elviren.selfscan.shared.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elviren.selfscan.shared.core.database.model.product.ProductDownloadMetadataEntity

@Dao
interface ProductDownloadMetadataDao {
  /**
   * clears all the metadata
   */
  @Query("DELETE FROM product_download_metadata")
  suspend fun clear()

  /**
   * gets the latest metadata
   */
  @Query("SELECT * FROM product_download_metadata ORDER BY timestamp DESC LIMIT 1")
  suspend fun get(): ProductDownloadMetadataEntity?

  /**
   * inserts or replaces.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(metadata: ProductDownloadMetadataEntity)
}
