/*
 * Runs a prepared Room query and maps each result row to a StoryEntity, reading the same 24
 * columns that StoryInsertionAdapter writes and undoing its conversions: tags through
 * stringListConverter, booleans from 0/1 integers, dates from timestamps through dateConverter,
 * and storyType from its stored name. Column positions are looked up once, then each row is read
 * by position. The cursor is closed and the query released in a finally block, so both happen even
 * if a row fails to convert.
 */
package com.calbedex.android_sdk.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calbedex.android_sdk.db.entity.StoryEntity;
import com.calbedex.android_sdk.shared.StoryType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class StoriesQueryCallable implements Callable<List<StoryEntity>> {
    public final StoriesDao_Impl daoImpl;
    /**
     * Prepared query with its arguments already bound; call releases it when it finishes.
     */
    public final RoomSQLiteQuery query;

    public StoriesQueryCallable(StoriesDao_Impl daoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.daoImpl = daoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final List<StoryEntity> call() {
        // Runs the query directly: false skips DBUtil's option to copy the cursor, and null passes
        // no cancellation signal.
        Cursor _cursor = DBUtil.query(this.daoImpl.database, this.query, false, null);
        try {
            // Positions are resolved once, before the loop; getColumnIndexOrThrow throws if a
            // column is missing, so the query must return all 24 named columns.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
            int _cursorIndexOfInternalTags = CursorUtil.getColumnIndexOrThrow(_cursor, "internalTags");
            int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
            int _cursorIndexOfOriginalPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPoster");
            int _cursorIndexOfResizedPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "resizedPoster");
            int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            int _cursorIndexOfPosterPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPortrait");
            int _cursorIndexOfPosterLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "posterLandscape");
            int _cursorIndexOfPosterSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "posterSquare");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
            int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
            int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            int _cursorIndexOfStoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "storyType");
            int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
            int _cursorIndexOfPosterVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "posterVideo");
            // Presized to the row count so the list does not have to grow while rows are added.
            List<StoryEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // id and widgetId are read as primitive longs with no null check, unlike every
                // other column.
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                long _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
                // Each nullable column is tested with isNull first, so SQL NULL stays a Java null
                // instead of whatever value the typed getter would return.
                String _tmpInternalTags = _cursor.isNull(_cursorIndexOfInternalTags) ? null : _cursor.getString(_cursorIndexOfInternalTags);
                String _tmpTagsValue = _cursor.isNull(_cursorIndexOfTags) ? null : _cursor.getString(_cursorIndexOfTags);
                // Tags are stored as one string and turned back into a list by the DAO's
                // stringListConverter; a NULL column passes null to it.
                List<String> _tmpTags = this.daoImpl.stringListConverter.fromString(_tmpTagsValue);
                String _tmpContentType = _cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType);
                String _tmpHandle = _cursor.isNull(_cursorIndexOfHandle) ? null : _cursor.getString(_cursorIndexOfHandle);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
                // Booleans are stored as integers: zero reads as false, any nonzero value such as
                // 1 or 2 reads as true, and NULL stays null.
                Integer _tmpLiveValue = _cursor.isNull(_cursorIndexOfLive) ? null : _cursor.getInt(_cursorIndexOfLive);
                Boolean _tmpLive = _tmpLiveValue == null ? null : Boolean.valueOf(_tmpLiveValue.intValue() != 0);
                String _tmpOriginalPoster = _cursor.isNull(_cursorIndexOfOriginalPoster) ? null : _cursor.getString(_cursorIndexOfOriginalPoster);
                String _tmpResizedPoster = _cursor.isNull(_cursorIndexOfResizedPoster) ? null : _cursor.getString(_cursorIndexOfResizedPoster);
                String _tmpThumbnail = _cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail);
                String _tmpPosterPortrait = _cursor.isNull(_cursorIndexOfPosterPortrait) ? null : _cursor.getString(_cursorIndexOfPosterPortrait);
                String _tmpPosterLandscape = _cursor.isNull(_cursorIndexOfPosterLandscape) ? null : _cursor.getString(_cursorIndexOfPosterLandscape);
                String _tmpPosterSquare = _cursor.isNull(_cursorIndexOfPosterSquare) ? null : _cursor.getString(_cursorIndexOfPosterSquare);
                String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
                String _tmpDeeplink = _cursor.isNull(_cursorIndexOfDeeplink) ? null : _cursor.getString(_cursorIndexOfDeeplink);
                Integer _tmpPublishedValue = _cursor.isNull(_cursorIndexOfPublished) ? null : _cursor.getInt(_cursorIndexOfPublished);
                Boolean _tmpPublished = _tmpPublishedValue == null ? null : Boolean.valueOf(_tmpPublishedValue.intValue() != 0);
                Long _tmpPublishedAtValue = _cursor.isNull(_cursorIndexOfPublishedAt) ? null : _cursor.getLong(_cursorIndexOfPublishedAt);
                // Dates come back from stored long timestamps through dateConverter.fromTimestamp;
                // a NULL column passes null to the converter.
                Date _tmpPublishedAt = this.daoImpl.dateConverter.fromTimestamp(_tmpPublishedAtValue);
                Long _tmpUpdatedAtValue = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt);
                Date _tmpUpdatedAt = this.daoImpl.dateConverter.fromTimestamp(_tmpUpdatedAtValue);
                StoryType _tmpStoryType;
                // A NULL storyType gives a null enum, so the switch below only ever sees non-null
                // text, since switching on a null String would throw.
                if (_cursor.isNull(_cursorIndexOfStoryType)) {
                    _tmpStoryType = null;
                } else {
                    String _tmpStoryTypeValue = _cursor.getString(_cursorIndexOfStoryType);
                    // Stored enum name back to StoryType
                    switch (_tmpStoryTypeValue) {
                        case "DEFAULT":
                            _tmpStoryType = StoryType.DEFAULT;
                            break;
                        case "AD":
                            _tmpStoryType = StoryType.AD;
                            break;
                        case "CUSTOM_AD":
                            _tmpStoryType = StoryType.CUSTOM_AD;
                            break;
                        // Unknown text, for example "PROMO", throws here; the finally block still
                        // closes the cursor and releases the query, and no partial list is
                        // returned.
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: "
                                    .concat(_tmpStoryTypeValue));
                    }
                }
                // position is read as an Integer and totalDuration as a Double, and each stays
                // null when its column is NULL.
                Integer _tmpPosition = _cursor.isNull(_cursorIndexOfPosition) ? null : _cursor.getInt(_cursorIndexOfPosition);
                Double _tmpTotalDuration = _cursor.isNull(_cursorIndexOfTotalDuration) ? null : _cursor.getDouble(_cursorIndexOfTotalDuration);
                String _tmpPosterVideo = _cursor.isNull(_cursorIndexOfPosterVideo) ? null : _cursor.getString(_cursorIndexOfPosterVideo);
                // Arguments follow column order from id through posterVideo; swapping same-typed
                // neighbours, such as the poster strings, would still compile but would mix up the
                // fields.
                _result.add(new StoryEntity(_tmpId, _tmpWidgetId, _tmpInternalTags, _tmpTags, _tmpContentType, _tmpHandle,
                        _tmpName, _tmpUrl, _tmpLive, _tmpOriginalPoster, _tmpResizedPoster, _tmpThumbnail,
                        _tmpPosterPortrait, _tmpPosterLandscape, _tmpPosterSquare, _tmpContent, _tmpDeeplink,
                        _tmpPublished, _tmpPublishedAt, _tmpUpdatedAt, _tmpStoryType, _tmpPosition, _tmpTotalDuration,
                        _tmpPosterVideo));
            }
            // A query with no rows gives an empty list, not null.
            return _result;
        } finally {
            // Runs on success and on every exception, so the cursor is always closed and the query
            // is always released.
            _cursor.close();
            this.query.release();
        }
    }
}
