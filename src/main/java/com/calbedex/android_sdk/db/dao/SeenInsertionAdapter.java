/*
 * Defines the statement and the binding that Room's EntityInsertionAdapter runs to write a
 * SeenEntity into the seen table, replacing any row that clashes on a uniqueness constraint.
 */
package com.calbedex.android_sdk.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calbedex.android_sdk.db.entity.SeenEntity;

public final class SeenInsertionAdapter extends EntityInsertionAdapter<SeenEntity> {
    public final StoriesDao_Impl daoImpl;

    public SeenInsertionAdapter(StoriesDao_Impl daoImpl, RoomDatabase database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `seen` (`storyId`,`seenAt`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SeenEntity value) {
        // Parameter 1 is storyId and parameter 2 is seenAt as a timestamp from the dateConverter;
        // a null timestamp binds NULL rather than a number.
        statement.bindLong(1, value.getStoryId());
        Long _tmp = this.daoImpl.dateConverter.dateToTimestamp(value.getSeenAt());
        if (_tmp == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, _tmp.longValue());
        }
    }
}
