/*
 * Binds a BaseTemplate to an INSERT OR REPLACE on base_templates, so writing an id that is already
 * stored overwrites its html.
 */
package com.calbedex.android_sdk.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.calbedex.android_sdk.db.entity.BaseTemplate;

/**
 * Writes a BaseTemplate row into base_templates, replacing the row with the same id.
 */
public final class BaseTemplateInsertionAdapter extends EntityInsertionAdapter<BaseTemplate> {
  public BaseTemplateInsertionAdapter(@NonNull final RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  protected String createQuery() {
    // id is the table's only key, so replacing matches on id alone.
    return "INSERT OR REPLACE INTO `base_templates` (`id`,`html`) VALUES (?,?)";
  }

  @Override
  protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final BaseTemplate value) {
    // Placeholder positions start at 1, in the column order of the query above.
    stmt.bindLong(1, value.getId());
    // html is NOT NULL in the schema, and the column has no default. A bound null therefore aborts
    // the insert rather than replacing the row.
    if (value.getHtml() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getHtml());
    }
  }
}
