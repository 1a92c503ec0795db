/*
 * Deletes the stories rows whose id is in the given list by building a DELETE with one placeholder
 * per id, binding the ids in list order, and executing it in a transaction.
 */
package com.calbedex.android_sdk.db.dao;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteStoriesByIdsCallable implements Callable<Unit> {
    public final StoriesDao_Impl daoImpl;
    public final List<Long> ids;

    public DeleteStoriesByIdsCallable(StoriesDao_Impl daoImpl, List<Long> list) {
        this.daoImpl = daoImpl;
        this.ids = list;
    }

    @Override
    public final Unit call() {
        SupportSQLiteStatement acquire;
        StringBuilder builder = StringUtil.newStringBuilder();
        // SQLite parameters are 1-based, so binding starts at 1 and advances once per element,
        // keeping each id on its own placeholder.
        int _argIndex = 1;
        builder.append("DELETE FROM stories WHERE stories.id IN (");
        // One comma-separated "?" per element, so for ids [4, 9, 12] the SQL becomes DELETE FROM
        // stories WHERE stories.id IN (?,?,?).
        StringUtil.appendPlaceholders(builder, this.ids.size());
        builder.append(")");
        acquire = this.daoImpl.database.compileStatement(builder.toString());
        for (Long l : this.ids) {
            // A null entry binds NULL, which matches no row because comparing id with NULL is
            // never true.
            if (l == null) {
                acquire.bindNull(_argIndex);
            } else {
                acquire.bindLong(_argIndex, l.longValue());
            }
            _argIndex++;
        }
        this.daoImpl.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.daoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.daoImpl.database.endTransaction();
        }
    }
}
