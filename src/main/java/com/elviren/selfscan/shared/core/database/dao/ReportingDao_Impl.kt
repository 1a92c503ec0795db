/*
 * Implements ReportingDao with explicit SQL on the reporting table. Each method runs through
 * performSuspending on the shared database: lookups run read-only and writes run in a transaction.
 * upsertReporting goes through one EntityUpsertAdapter that inserts first and falls back to an
 * update by id.
 */
package com.elviren.selfscan.shared.core.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.elviren.selfscan.shared.core.database.model.reporting.ReportingEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class ReportingDao_Impl(
  __db: RoomDatabase,
) : ReportingDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfReportingEntity: EntityUpsertAdapter<ReportingEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfReportingEntity = EntityUpsertAdapter<ReportingEntity>(object : EntityInsertAdapter<ReportingEntity>() {
      // An id of 0 becomes NULL through nullif, so the table assigns a new key; any other id is
      // inserted as given, or conflicts and leads to the update.
      protected override fun createQuery(): String = "INSERT INTO `reporting` (`id`,`tripId`,`type`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ReportingEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.tripId)
        statement.bindText(3, entity.type)
      }
    }, object : EntityDeleteOrUpdateAdapter<ReportingEntity>() {
      // Sets every column of the row whose id equals the entity's id; parameter 4 is that WHERE
      // id.
      protected override fun createQuery(): String = "UPDATE `reporting` SET `id` = ?,`tripId` = ?,`type` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ReportingEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.tripId)
        statement.bindText(3, entity.type)
        statement.bindLong(4, entity.id)
      }
    })
  }

  /**
   * Runs in a transaction, so the insert and the fallback update are applied together.
   */
  public override suspend fun upsertReporting(reporting: ReportingEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfReportingEntity.upsert(_connection, reporting)
  }

  /**
   * Deletes every report record in one step.
   */
  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM reporting")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Matches both tripId and type; null when no row matches, and with several matches LIMIT 1
   * returns one of them.
   */
  public override suspend fun findReportForTrip(tripId: String, type: String): ReportingEntity? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM reporting WHERE tripId = ? AND type = ? LIMIT 1")
    try {
      _stmt.bindText(1, tripId)
      _stmt.bindText(2, type)
      // Indexes are resolved from the prepared statement's result columns, which is why this works
      // before the first step.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTripId: Int = getColumnIndexOrThrow(_stmt, "tripId")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      if (_stmt.step()) {
        ReportingEntity(_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfTripId), _stmt.getText(_columnIndexOfType))
      } else {
        null
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
