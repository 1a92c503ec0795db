/*
 * Implements DeletionReportDao with explicit SQL on the deletion_report table. Every method
 * borrows a connection from the database through performSuspending. Reads run read-only and
 * outside a transaction, and writes run inside a transaction. getAll and findDeletedItem turn rows
 * into DeletedItemEntity through the shared readDeletedItem. upsert goes through one
 * EntityUpsertAdapter, built in init, that pairs an insert with an update keyed on id.
 */
package com.elviren.selfscan.shared.core.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.elviren.selfscan.shared.core.database.model.reporting.DeletedItemEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class DeletionReportDao_Impl(
  __db: RoomDatabase,
) : DeletionReportDao {
  /**
   * Source of the connection for every DAO method; kept for the lifetime of the DAO.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsert call; it holds both the insert and the update
   * statement text.
   */
  private val __upsertAdapterOfDeletedItemEntity: EntityUpsertAdapter<DeletedItemEntity>
  init {
    this.__db = __db
    // An insert that fails on the primary key falls back to the update by id.
    this.__upsertAdapterOfDeletedItemEntity = EntityUpsertAdapter<DeletedItemEntity>(object : EntityInsertAdapter<DeletedItemEntity>() {
      // nullif(?, 0) stores NULL for an id of 0, so the table assigns the key: id 0 inserts a new
      // row, while id 7 inserts with key 7 or conflicts if that row exists.
      protected override fun createQuery(): String = "INSERT INTO `deletion_report` (`id`,`itemNr`,`barcode`,`deletionCount`,`unitPrice`,`weight`) VALUES (nullif(?, 0),?,?,?,?,?)"

      // Bind positions follow the column list of the insert: 1 id, 2 itemNr, 3 barcode, 4
      // deletionCount, 5 unitPrice, 6 weight.
      protected override fun bind(statement: SQLiteStatement, entity: DeletedItemEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.itemNr)
        statement.bindText(3, entity.barcode)
        // deletionCount is an Int, widened to Long because integer parameters are bound as 64-bit
        // values.
        statement.bindLong(4, entity.deletionCount.toLong())
        // unitPrice and weight are nullable, so each is bound as SQL NULL explicitly when absent
        // instead of as text.
        val _tmpUnitPrice: String? = entity.unitPrice
        if (_tmpUnitPrice == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpUnitPrice)
        }
        val _tmpWeight: String? = entity.weight
        if (_tmpWeight == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpWeight)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DeletedItemEntity>() {
      // Rewrites every column of the row whose id matches the entity's id.
      protected override fun createQuery(): String = "UPDATE `deletion_report` SET `id` = ?,`itemNr` = ?,`barcode` = ?,`deletionCount` = ?,`unitPrice` = ?,`weight` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DeletedItemEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.itemNr)
        statement.bindText(3, entity.barcode)
        statement.bindLong(4, entity.deletionCount.toLong())
        val _tmpUnitPrice: String? = entity.unitPrice
        if (_tmpUnitPrice == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpUnitPrice)
        }
        val _tmpWeight: String? = entity.weight
        if (_tmpWeight == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpWeight)
        }
        // Parameter 7 is the WHERE id, bound to the same id as parameter 1, so the row keeps its
        // key.
        statement.bindLong(7, entity.id)
      }
    })
  }

  /**
   * Flags are read-only false and in-transaction true, so the insert and any fallback update run
   * in one transaction.
   */
  public override suspend fun upsert(deletedItem: DeletedItemEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfDeletedItemEntity.upsert(_connection, deletedItem)
  }

  /**
   * Collects every row of the table; with no ORDER BY, SQLite sets the order, and an empty table
   * gives an empty list.
   */
  public override suspend fun getAll(): List<DeletedItemEntity> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM deletion_report")
    try {
      val _result: MutableList<DeletedItemEntity> = mutableListOf()
      while (_stmt.step()) {
        _result.add(readDeletedItem(_stmt))
      }
      _result
    } finally {
      // The statement is closed in finally, so it is released even when mapping a row throws.
      _stmt.close()
    }
  }

  /**
   * A DELETE returns no rows, so a single step runs it completely.
   */
  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM deletion_report")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns null when no row has this barcode; if several rows share it, LIMIT 1 without ORDER BY
   * returns one of them.
   */
  public override suspend fun findDeletedItem(barcode: String): DeletedItemEntity? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM deletion_report WHERE barcode = ? LIMIT 1")
    try {
      _stmt.bindText(1, barcode)
      if (_stmt.step()) readDeletedItem(_stmt) else null
    } finally {
      _stmt.close()
    }
  }

  /**
   * Resolves the column indexes by name on each call and throws if a column is missing; it reads
   * the current row, so the caller must already have stepped onto one.
   */
  private fun readDeletedItem(_stmt: SQLiteStatement): DeletedItemEntity {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfItemNr: Int = getColumnIndexOrThrow(_stmt, "itemNr")
    val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
    val _columnIndexOfDeletionCount: Int = getColumnIndexOrThrow(_stmt, "deletionCount")
    val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unitPrice")
    val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
    // Arguments follow the entity's constructor order. deletionCount is read as Long and narrowed
    // to Int, and isNull turns SQL NULL into Kotlin null for unitPrice and weight.
    return DeletedItemEntity(
      _stmt.getLong(_columnIndexOfId),
      _stmt.getText(_columnIndexOfItemNr),
      _stmt.getText(_columnIndexOfBarcode),
      _stmt.getLong(_columnIndexOfDeletionCount).toInt(),
      if (_stmt.isNull(_columnIndexOfUnitPrice)) null else _stmt.getText(_columnIndexOfUnitPrice),
      if (_stmt.isNull(_columnIndexOfWeight)) null else _stmt.getText(_columnIndexOfWeight),
    )
  }

  public companion object {
    /**
     * Empty because every column is plain text or integer and needs no type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
