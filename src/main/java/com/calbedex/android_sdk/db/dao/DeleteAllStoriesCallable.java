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
        // Acquired before the outer try, so release only receives a statement that was obtained;
        // the outer finally returns it even when the delete or transaction throws.
        _stmt = this.daoImpl.__preparedStmtOfClearStories.acquire();
        try {
            this.daoImpl.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.daoImpl.__db.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                this.daoImpl.__db.endTransaction();
            }
        } finally {
            this.daoImpl.__preparedStmtOfClearStories.release(_stmt);
        }
        return unit;
    }
}
