/*
 * Inserts a whole list of StoryEntity rows through the DAO's story insertion adapter in one
 * transaction, so either every row is written or, if any insert throws, endTransaction rolls all
 * of them back.
 */
package com.calbedex.android_sdk.db.dao;

import com.calbedex.android_sdk.db.entity.StoryEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StoryListInsertCallable implements Callable<Unit> {
    public final StoriesDao_Impl daoImpl;
    public final List<StoryEntity> stories;

    public StoryListInsertCallable(StoriesDao_Impl daoImpl, List<StoryEntity> list) {
        this.daoImpl = daoImpl;
        this.stories = list;
    }

    @Override
    public final Unit call() {
        this.daoImpl.database.beginTransaction();
        try {
            this.daoImpl.__insertionAdapterOfStoryEntity.insert(this.stories);
            this.daoImpl.database.setTransactionSuccessful();
            // Unit is returned because the inserts give nothing back to the caller.
            return Unit.INSTANCE;
        } finally {
            this.daoImpl.database.endTransaction();
        }
    }
}
