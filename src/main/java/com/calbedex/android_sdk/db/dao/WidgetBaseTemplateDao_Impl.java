/*
 * Stores and reads the widget_base_template row. insert hands its entity to
 * WidgetBaseTemplateInsert inside a Room transaction. get reads mode, baseWidgetJsUrl,
 * baseTemplateLastHash and hasNext from the table's first row and builds the WidgetBaseTemplate
 * network model from them. The model does not include the row's id. The insertion adapter is built
 * once in the constructor and kept in a public field.
 */
package com.calbedex.android_sdk.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity;
import com.calbedex.android_sdk.network.model.WidgetBaseTemplate;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of WidgetBaseTemplateDao. The insert runs WidgetBaseTemplateInsert; get reads
 * the single stored row into the network model WidgetBaseTemplate, or null when there is none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetBaseTemplateDao_Impl extends WidgetBaseTemplateDao {
  // Every statement of this DAO runs on this database.
  public final RoomDatabase __db;

  // This adapter writes a WidgetBaseTemplateEntity with INSERT OR REPLACE. It is built once per
  // DAO.
  public final EntityInsertionAdapter<WidgetBaseTemplateEntity> __insertionAdapterOfWidgetBaseTemplateEntity;

  public WidgetBaseTemplateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetBaseTemplateEntity = new EntityInsertionAdapter<WidgetBaseTemplateEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The table is keyed by id alone, so inserting an entity with a stored id overwrites mode,
        // url, hash and hasNext together.
        return "INSERT OR REPLACE INTO `widget_base_template` (`id`,`mode`,`baseWidgetJsUrl`,`baseTemplateLastHash`,`hasNext`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final WidgetBaseTemplateEntity value) {
        // The id is a primitive and is always bound. The three text columns that follow are NOT
        // NULL, so a null value aborts the insert.
        stmt.bindLong(1, value.getId());
        if (value.getMode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMode());
        }
        if (value.getBaseWidgetJsUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBaseWidgetJsUrl());
        }
        if (value.getBaseTemplateLastHash() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBaseTemplateLastHash());
        }
        // hasNext is stored as 1 or 0, and get turns any nonzero value back into true.
        stmt.bindLong(5, value.getHasNext() ? 1 : 0);
      }
    };
  }

  @Override
  public Object insert(final WidgetBaseTemplateEntity baseTemplate, final Continuation<? super Unit> $completion) {
    // Passing true runs the insert inside a transaction. The suspend result comes from
    // CoroutinesRoom.
    return CoroutinesRoom.execute(__db, true, new WidgetBaseTemplateInsert(this, baseTemplate), $completion);
  }

  @Override
  public Object get(final Continuation<? super WidgetBaseTemplate> $completion) {
    // The query has no ORDER BY, so when several ids are stored, SQLite decides which row counts
    // as the first.
    final String _sql = "SELECT * FROM widget_base_template LIMIT 1";
    // The query has no bind arguments, so the pooled statement is acquired with 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // CoroutinesRoom uses this signal to cancel the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means this read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WidgetBaseTemplate>() {
      @Override
      public WidgetBaseTemplate call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The id column is not looked up, since WidgetBaseTemplate is built without it.
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfBaseWidgetJsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseWidgetJsUrl");
          final int _cursorIndexOfBaseTemplateLastHash = CursorUtil.getColumnIndexOrThrow(_cursor, "baseTemplateLastHash");
          final int _cursorIndexOfHasNext = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNext");
          // An empty table resumes the caller with null.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final String _tmpMode;
          if (_cursor.isNull(_cursorIndexOfMode)) {
            _tmpMode = null;
          } else {
            _tmpMode = _cursor.getString(_cursorIndexOfMode);
          }
          final String _tmpBaseWidgetJsUrl;
          if (_cursor.isNull(_cursorIndexOfBaseWidgetJsUrl)) {
            _tmpBaseWidgetJsUrl = null;
          } else {
            _tmpBaseWidgetJsUrl = _cursor.getString(_cursorIndexOfBaseWidgetJsUrl);
          }
          final String _tmpBaseTemplateLastHash;
          if (_cursor.isNull(_cursorIndexOfBaseTemplateLastHash)) {
            _tmpBaseTemplateLastHash = null;
          } else {
            _tmpBaseTemplateLastHash = _cursor.getString(_cursorIndexOfBaseTemplateLastHash);
          }
          final boolean _tmpHasNext;
          // Any nonzero stored value reads as true. This matches the 1 or 0 that the adapter
          // writes.
          _tmpHasNext = _cursor.getInt(_cursorIndexOfHasNext) != 0;
          return new WidgetBaseTemplate(_tmpMode, _tmpBaseWidgetJsUrl, _tmpBaseTemplateLastHash, _tmpHasNext);
        } finally {
          // In finally, the cursor is closed and the statement goes back to the pool even when a
          // column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list means Room supplies no type converters to this DAO.
    return Collections.emptyList();
  }
}
