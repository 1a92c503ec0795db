package com.elviren.selfscan.shared.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elviren.selfscan.shared.core.database.model.product.ProductDownloadEntity

@Dao
interface ProductDao {
  /**
   * REPLACE deletes an existing row with the same primary key and inserts the new one, so a
   * repeated download overwrites older data.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertProducts(products: List<ProductDownloadEntity>)

  /**
   * A product matches by its item number or by one of its scan codes.
   */
  @Query("SELECT * FROM product_downloads WHERE itemNr = :itemNr OR scanCode = :barcode LIMIT 1")
  suspend fun getProduct(itemNr: String, barcode: String): ProductDownloadEntity?

  @Query("DELETE FROM product_downloads")
  suspend fun clear()
}
