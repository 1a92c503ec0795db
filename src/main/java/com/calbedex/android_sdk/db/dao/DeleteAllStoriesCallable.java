/*
 * Runs the DAO's shared, precompiled delete statement inside a transaction, then hands the
 * statement back to the DAO.
 */
package com.calbedex.android_sdk.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllStoriesCallable implements Callable<Unit> {
    public final StoriesDao_Impl daoImpl;

    public DeleteAllStoriesCallable(StoriesDao_Impl daoImpl) {
        this.daoImpl = daoImpl;
    }

    @Override
    public final Unit call() {
        SupportSQLiteStatement _stmt;
        Unit unit;
        // The statement belongs to the DAO and is reused, so the outer finally releases it even
        // when the delete or the transaction throws.
        _stmt = this.daoImpl.deleteAllStoriesStatement.acquire();
        try {
            this.daoImpl.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.daoImpl.database.setTransactionSuccessful();
                // unit is set only on the success path; on failure endTransaction rolls back and
                // the exception propagates instead.
                unit = Unit.INSTANCE;
            } finally {
                this.daoImpl.database.endTransaction();
            }
        } finally {
            this.daoImpl.deleteAllStoriesStatement.release(_stmt);
        }
        return unit;
    }
}
