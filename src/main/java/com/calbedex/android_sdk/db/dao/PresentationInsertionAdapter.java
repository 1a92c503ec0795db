/*
 * Supplies the SQL and the parameter binding that Room's EntityInsertionAdapter uses to write a
 * PresentationEntity as a presentation row, turning its date into a timestamp with the DAO's
 * dateConverter.
 */
package com.calbedex.android_sdk.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calbedex.android_sdk.db.entity.PresentationEntity;

public final class PresentationInsertionAdapter extends EntityInsertionAdapter<PresentationEntity> {
    public final StoriesDao_Impl daoImpl;

    public PresentationInsertionAdapter(StoriesDao_Impl daoImpl, RoomDatabase database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that breaks a uniqueness constraint replace the existing row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `presentation` (`storyId`,`presentationDate`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, PresentationEntity value) {
        statement.bindLong(1, value.getStoryId());
        Long _tmp = this.daoImpl.dateConverter.dateToTimestamp(value.getPresentationDate());
        // A null timestamp from the converter binds SQL NULL in the presentationDate column.
        if (_tmp == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, _tmp.longValue());
        }
    }
}
