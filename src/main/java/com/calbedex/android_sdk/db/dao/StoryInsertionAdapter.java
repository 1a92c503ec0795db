/*
 * Tells Room's EntityInsertionAdapter how to write a StoryEntity as a stories row: createQuery
 * gives a 24-parameter INSERT OR REPLACE, and bind fills parameters 1 to 24 in that statement's
 * column order. Nullable fields bind SQL NULL when absent. Tags, dates, booleans and storyType are
 * converted first, so the stored values are exactly what StoriesQueryCallable reads back.
 */
package com.calbedex.android_sdk.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calbedex.android_sdk.db.entity.StoryEntity;
import com.calbedex.android_sdk.shared.StoryType;

public final class StoryInsertionAdapter extends EntityInsertionAdapter<StoryEntity> {
    public final StoriesDao_Impl daoImpl;

    public StoryInsertionAdapter(StoriesDao_Impl daoImpl, RoomDatabase database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    @Override
    public final String createQuery() {
        // Placeholder positions follow the column list, so parameter 1 is id, 21 is storyType and
        // 24 is posterVideo; every bind index below must match this order. OR REPLACE swaps out
        // any existing row that clashes on a uniqueness constraint instead of failing.
        return "INSERT OR REPLACE INTO `stories` (`id`,`widgetId`,`internalTags`,`tags`,`contentType`,`handle`,`name`,`url`,`live`,`originalPoster`,`resizedPoster`,`thumbnail`,`posterPortrait`,`posterLandscape`,`posterSquare`,`content`,`deeplink`,`published`,`publishedAt`,`updatedAt`,`storyType`,`position`,`totalDuration`,`posterVideo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, StoryEntity value) {
        // id and widgetId bind directly as longs, with no null branch.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getWidgetId());
        // Each string field follows this pattern: null binds NULL, otherwise the text binds at the
        // column's index.
        if (value.getInternalTags() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getInternalTags());
        }
        // The tags list is flattened to a single string by stringListConverter; a null result
        // binds NULL.
        String _tmp = this.daoImpl.stringListConverter.toString(value.getTags());
        if (_tmp == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, _tmp);
        }
        if (value.getContentType() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getContentType());
        }
        if (value.getHandle() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getHandle());
        }
        if (value.getName() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getName());
        }
        if (value.getUrl() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getUrl());
        }
        // true is stored as 1 and false as 0, and null stays NULL; StoriesQueryCallable reads any
        // nonzero value back as true.
        Integer _tmp_1 = value.getLive() == null ? null : Integer.valueOf(value.getLive().booleanValue() ? 1 : 0);
        if (_tmp_1 == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, (long) _tmp_1.intValue());
        }
        if (value.getOriginalPoster() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.getOriginalPoster());
        }
        if (value.getResizedPoster() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.getResizedPoster());
        }
        if (value.getThumbnail() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, value.getThumbnail());
        }
        if (value.getPosterPortrait() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, value.getPosterPortrait());
        }
        if (value.getPosterLandscape() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, value.getPosterLandscape());
        }
        if (value.getPosterSquare() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, value.getPosterSquare());
        }
        if (value.getContent() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, value.getContent());
        }
        if (value.getDeeplink() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, value.getDeeplink());
        }
        Integer _tmp_2 = value.getPublished() == null ? null : Integer.valueOf(value.getPublished().booleanValue() ? 1 : 0);
        if (_tmp_2 == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, (long) _tmp_2.intValue());
        }
        // Dates are stored as long timestamps from dateConverter; a null result binds NULL.
        Long _tmp_3 = this.daoImpl.dateConverter.dateToTimestamp(value.getPublishedAt());
        if (_tmp_3 == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, _tmp_3.longValue());
        }
        Long _tmp_4 = this.daoImpl.dateConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_4 == null) {
            statement.bindNull(20);
        } else {
            statement.bindLong(20, _tmp_4.longValue());
        }
        if (value.getStoryType() == null) {
            statement.bindNull(21);
        } else {
            StoryType storyType = value.getStoryType();
            String _tmpStoryType;
            // StoryType stored by its enum name
            switch (storyType) {
                case DEFAULT:
                    _tmpStoryType = "DEFAULT";
                    break;
                case AD:
                    _tmpStoryType = "AD";
                    break;
                case CUSTOM_AD:
                    _tmpStoryType = "CUSTOM_AD";
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + storyType);
            }
            statement.bindString(21, _tmpStoryType);
        }
        if (value.getPosition() == null) {
            statement.bindNull(22);
        } else {
            // position is widened from int to long for bindLong, and totalDuration below binds as
            // a double.
            statement.bindLong(22, (long) value.getPosition().intValue());
        }
        if (value.getTotalDuration() == null) {
            statement.bindNull(23);
        } else {
            statement.bindDouble(23, value.getTotalDuration().doubleValue());
        }
        if (value.getPosterVideo() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, value.getPosterVideo());
        }
    }
}
