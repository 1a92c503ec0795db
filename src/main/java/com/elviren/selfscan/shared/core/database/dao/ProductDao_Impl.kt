/*
 * Reads and writes rows of the product_downloads table for Room, storing each
 * ProductDownloadEntity's data as text through DownloadedProductConverter. Writes run through
 * performSuspending as read-write transactions, and getProduct runs read-only without a
 * transaction. The insert adapter and getProduct share one converter, fetched lazily from the
 * database, so the database must have it registered before either is used.
 */
package com.elviren.selfscan.shared.core.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.elviren.selfscan.shared.core.database.DownloadedProductConverter
import com.elviren.selfscan.shared.core.database.model.product.ProductDownloadEntity
import com.elviren.selfscan.shared.core.database.model.product.ReducedProductEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class ProductDao_Impl(
  __db: RoomDatabase,
) : ProductDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfProductDownloadEntity: EntityInsertAdapter<ProductDownloadEntity>

  /**
   * Resolved on first use, meaning the first bind or getProduct read; if the database holds no
   * such converter, that use fails with an error, not construction.
   */
  private val __downloadedProductConverter: DownloadedProductConverter by lazy {
    __db.getTypeConverter<DownloadedProductConverter>(DownloadedProductConverter::class)
      ?: error("Required value was null.")
  }
  init {
    this.__db = __db
    // Each insert replaces any row that conflicts on a unique key; id is not among the bound
    // columns.
    this.__insertAdapterOfProductDownloadEntity = object : EntityInsertAdapter<ProductDownloadEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `product_downloads` (`itemNr`,`scanCode`,`data`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProductDownloadEntity) {
        statement.bindText(1, entity.itemNr)
        val _tmpScanCode: String? = entity.scanCode
        if (_tmpScanCode == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpScanCode)
        }
        // A null from the converter is stored as SQL NULL rather than text.
        val _tmp: String? = __downloadedProductConverter.from(entity.data)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
      }
    }
  }

  /**
   * The whole list is inserted in one transaction, so an exception partway writes none of it; an
   * empty list writes nothing.
   */
  public override suspend fun insertProducts(products: List<ProductDownloadEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProductDownloadEntity.insert(_connection, products)
  }

  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM product_downloads")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * A row matches on either the item number or the scan code; LIMIT 1 returns only the first row
   * the statement steps to, and null comes back when nothing matches.
   */
  public override suspend fun getProduct(itemNr: String, barcode: String): ProductDownloadEntity? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM product_downloads WHERE itemNr = ? OR scanCode = ? LIMIT 1")
    try {
      _stmt.bindText(1, itemNr)
      _stmt.bindText(2, barcode)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfItemNr: Int = getColumnIndexOrThrow(_stmt, "itemNr")
      val _columnIndexOfScanCode: Int = getColumnIndexOrThrow(_stmt, "scanCode")
      val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
      if (_stmt.step()) {
        // A NULL data column, or a converter that returns null, raises an error because the entity
        // requires non-null data.
        val _tmpData: ReducedProductEntity = __downloadedProductConverter.to(if (_stmt.isNull(_columnIndexOfData)) null else _stmt.getText(_columnIndexOfData))
            ?: error("Expected NON-NULL 'com.elviren.selfscan.shared.core.database.model.product.ReducedProductEntity', but it was NULL.")
        ProductDownloadEntity(
          _stmt.getLong(_columnIndexOfId),
          _stmt.getText(_columnIndexOfItemNr),
          if (_stmt.isNull(_columnIndexOfScanCode)) null else _stmt.getText(_columnIndexOfScanCode),
          _tmpData,
        )
      } else {
        null
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = listOf(DownloadedProductConverter::class)
  }
}
