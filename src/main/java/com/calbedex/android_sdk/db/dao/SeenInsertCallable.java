/*
 * Inserts one SeenEntity through the DAO's insertion adapter inside a transaction; if the insert
 * throws, success is never marked, so endTransaction rolls it back.
 */
package com.calbedex.android_sdk.db.dao;

import com.calbedex.android_sdk.db.entity.SeenEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SeenInsertCallable implements Callable<Unit> {
    public final StoriesDao_Impl daoImpl;
    public final SeenEntity value;

    public SeenInsertCallable(StoriesDao_Impl daoImpl, SeenEntity seenEntity) {
        this.daoImpl = daoImpl;
        this.value = seenEntity;
    }

    @Override
    public final Unit call() {
        this.daoImpl.database.beginTransaction();
        try {
            this.daoImpl.__insertionAdapterOfSeenEntity.insert(this.value);
            this.daoImpl.database.setTransactionSuccessful();
            // Unit is returned because the insert gives nothing back to the caller.
            return Unit.INSTANCE;
        } finally {
            this.daoImpl.database.endTransaction();
        }
    }
}
