/*
 * Implements ProductDownloadMetadataDao against product_download_metadata, where each row holds an
 * id, a timestamp and an etag. insert and clear run as read-write transactions through
 * performSuspending, and get runs read-only. No type converters are needed because every column
 * binds directly as a number or as text.
 */
package com.elviren.selfscan.shared.core.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.elviren.selfscan.shared.core.database.model.product.ProductDownloadMetadataEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class ProductDownloadMetadataDao_Impl(
  __db: RoomDatabase,
) : ProductDownloadMetadataDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfProductDownloadMetadataEntity: EntityInsertAdapter<ProductDownloadMetadataEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfProductDownloadMetadataEntity = object : EntityInsertAdapter<ProductDownloadMetadataEntity>() {
      // nullif turns an id of 0 into NULL, the value SQLite fills with a generated key in an
      // integer primary key column. An id such as 5 is written as 5 and, through OR REPLACE,
      // overwrites any row it conflicts with.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `product_download_metadata` (`id`,`timestamp`,`etag`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProductDownloadMetadataEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.timestamp)
        statement.bindText(3, entity.etag)
      }
    }
  }

  public override suspend fun insert(metadata: ProductDownloadMetadataEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProductDownloadMetadataEntity.insert(_connection, metadata)
  }

  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM product_download_metadata")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Ordering by timestamp descending with LIMIT 1 yields the newest entry, and an empty table
   * gives null.
   */
  public override suspend fun get(): ProductDownloadMetadataEntity? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM product_download_metadata ORDER BY timestamp DESC LIMIT 1")
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
      val _result: ProductDownloadMetadataEntity?
      if (_stmt.step()) {
        val _tmpId: Int
        // The id column is read as a Long and narrowed to the entity's Int field.
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpEtag: String
        _tmpEtag = _stmt.getText(_columnIndexOfEtag)
        _result = ProductDownloadMetadataEntity(_tmpId,_tmpTimestamp,_tmpEtag)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because no column of this entity goes through a converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
