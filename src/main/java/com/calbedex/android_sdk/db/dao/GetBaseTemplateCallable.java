/*
 * Reads one base_templates row through the BaseTemplateDao_Impl's database and the query it is
 * given, and builds a BaseTemplate from the id and html columns.
 */
package com.calbedex.android_sdk.db.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.calbedex.android_sdk.db.entity.BaseTemplate;
import java.util.concurrent.Callable;

/**
 * Reads the first base_templates row, or null when the table is empty. The statement is released
 * once the row is read.
 */
public final class GetBaseTemplateCallable implements Callable<BaseTemplate> {
  /**
   * The database is reached through this DAO's public __db field.
   */
  public final BaseTemplateDao_Impl daoImpl;

  /**
   * This query is acquired by the caller and freed in call.
   */
  public final RoomSQLiteQuery _statement;

  public GetBaseTemplateCallable(BaseTemplateDao_Impl daoImpl, RoomSQLiteQuery _statement) {
    this.daoImpl = daoImpl;
    this._statement = _statement;
  }

  @Override
  public BaseTemplate call() {
    // The read takes no cancellation signal, so it cannot be stopped partway.
    final Cursor _cursor = DBUtil.query(daoImpl.__db, _statement, false, null);
    try {
      // Both column indexes are looked up before any row is read. A query result without id or
      // html throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
      // With no rows, moveToFirst is false and null is returned. Any rows after the first are
      // never read.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      final String _tmpHtml;
      // A NULL html becomes null, not an empty string.
      if (_cursor.isNull(_cursorIndexOfHtml)) {
        _tmpHtml = null;
      } else {
        _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
      }
      return new BaseTemplate(_tmpId, _tmpHtml);
    } finally {
      // Both steps sit in finally, so the cursor and the pooled statement are freed on the null
      // return and when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
