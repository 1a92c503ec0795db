/*
 * Implements the base-template DAO as suspend-style calls that return Object and resume a Kotlin
 * Continuation. insert runs a BaseTemplateInsertCallable through CoroutinesRoom in transaction
 * mode, and get hands a one-row SELECT plus a cancellation signal to GetBaseTemplateCallable.
 */
package com.calbedex.android_sdk.db.dao;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.calbedex.android_sdk.db.entity.BaseTemplate;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BaseTemplateDao_Impl extends BaseTemplateDao {
  public final RoomDatabase __db;

  public final BaseTemplateInsertionAdapter __insertionAdapterOfBaseTemplate;

  public BaseTemplateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaseTemplate = new BaseTemplateInsertionAdapter(__db);
  }

  @Override
  public Object insert(final BaseTemplate baseTemplate,
      final Continuation<? super Unit> $completion) {
    // The true flag asks CoroutinesRoom to run the callable as a transaction.
    return CoroutinesRoom.execute(__db, true, new BaseTemplateInsertCallable(this, baseTemplate), $completion);
  }

  @Override
  public Object get(final Continuation<? super BaseTemplate> $completion) {
    // LIMIT 1 returns at most one row, and with no ORDER BY, SQLite picks which row that is when
    // the table holds several.
    final String _sql = "SELECT `base_templates`.`id` AS `id`, `base_templates`.`html` AS `html` FROM base_templates LIMIT 1";
    // Pooled statement with zero bind arguments; under the RoomSQLiteQuery contract it goes back
    // to the pool with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new GetBaseTemplateCallable(this, _statement), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, so the database's converter map gets an empty list for this
    // DAO.
    return Collections.emptyList();
  }
}
