/*
 * Inserts one PresentationEntity through the DAO's insertion adapter within a transaction, so a
 * failed insert is rolled back by endTransaction before the exception reaches the caller.
 */
package com.calbedex.android_sdk.db.dao;

import com.calbedex.android_sdk.db.entity.PresentationEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PresentationInsertCallable implements Callable<Unit> {
    public final StoriesDao_Impl daoImpl;
    public final PresentationEntity value;

    public PresentationInsertCallable(StoriesDao_Impl daoImpl, PresentationEntity presentationEntity) {
        this.daoImpl = daoImpl;
        this.value = presentationEntity;
    }

    @Override
    public final Unit call() {
        this.daoImpl.database.beginTransaction();
        try {
            this.daoImpl.__insertionAdapterOfPresentationEntity.insert(this.value);
            this.daoImpl.database.setTransactionSuccessful();
            // Unit is returned because the insert gives nothing back to the caller.
            return Unit.INSTANCE;
        } finally {
            this.daoImpl.database.endTransaction();
        }
    }
}
