/*
 * Runs the Room query in _statement inside a transaction on the DAO's database and turns every
 * result row into a StoryWithSeen, which pairs a StoryEntity with that row's seenAt and
 * presentationDate values. Column indexes are resolved once, and then each row is read column by
 * column. Nullable strings and numbers keep NULL as null, and integer flags become three-state
 * Booleans. Date columns and the tags column pass through the DAO's dateConverter and
 * stringListConverter, and the storyType name is matched to a StoryType. The cursor is closed and
 * the statement released before the transaction ends.
 */
package com.calbedex.android_sdk.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calbedex.android_sdk.db.entity.StoryEntity;
import com.calbedex.android_sdk.db.relation.StoryWithSeen;
import com.calbedex.android_sdk.shared.StoryType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class StoryListQuery implements Callable<List<StoryWithSeen>> {
    /**
     * Released at the end of call(), after which Room may reuse it, so each instance serves a
     * single call.
     */
    public final RoomSQLiteQuery _statement;

    /**
     * Provides the database, plus the dateConverter and stringListConverter that are applied to
     * every row.
     */
    public final StoriesDao_Impl __dao;

    public StoryListQuery(StoriesDao_Impl __dao, RoomSQLiteQuery _statement) {
        this.__dao = __dao;
        this._statement = _statement;
    }

    @Override
    public List<StoryWithSeen> call() {
        // These locals live outside the loop and are reused for each row; every path through the
        // loop body assigns each one before it is read, so no value carries over from the previous
        // row.
        Boolean _tmp;
        String _tmpContentType;
        String _tmpHandle;
        String _tmpName;
        String _tmpUrl;
        String _tmpOriginalPoster;
        String _tmpResizedPoster;
        String _tmpThumbnail;
        String _tmpPosterPortrait;
        String _tmpPosterLandscape;
        String _tmpPosterSquare;
        String _tmpContent;
        String _tmpDeeplink;
        // If any row fails to map, the exception skips setTransactionSuccessful, and
        // endTransaction rolls the transaction back.
        this.__dao.database.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.__dao.database, this._statement, false, null);
            try {
                // _tmpTimestamp is shared by the four date columns and _tmpString by three string
                // columns, so each value must be consumed before the variable is assigned again.
                String _tmpTagsValue;
                Long _tmpTimestamp;
                String _tmpString;
                // getColumnIndexOrThrow throws IllegalArgumentException for any of these 26 names
                // missing from the result, so the query must select all of them. This includes
                // seenAt and presentationDate, which go to StoryWithSeen rather than StoryEntity.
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
                int _cursorIndexOfSeenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "seenAt");
                int _cursorIndexOfPresentationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "presentationDate");
                // Presized from the row count; with no rows the loop never runs, and an empty
                // list, not null, is returned.
                List<StoryWithSeen> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    StoryWithSeen _item;
                    // NULL is tested before getLong, so for an empty column the converter receives
                    // a null Long rather than a number.
                    if (_cursor.isNull(_cursorIndexOfSeenAt)) {
                        _tmpTimestamp = null;
                    } else {
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfSeenAt);
                    }
                    Date _tmpSeenAt = this.__dao.dateConverter.fromTimestamp(_tmpTimestamp);
                    if (_cursor.isNull(_cursorIndexOfPresentationDate)) {
                        _tmpTimestamp = null;
                    } else {
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfPresentationDate);
                    }
                    Date _tmpPresentationDate = this.__dao.dateConverter.fromTimestamp(_tmpTimestamp);
                    long _tmpId = _cursor.getLong(_cursorIndexOfId);
                    long _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
                    // The internalTags value is parked in the shared _tmpString and is copied out
                    // further down.
                    if (_cursor.isNull(_cursorIndexOfInternalTags)) {
                        _tmpString = null;
                    } else {
                        _tmpString = _cursor.getString(_cursorIndexOfInternalTags);
                    }
                    if (_cursor.isNull(_cursorIndexOfTags)) {
                        _tmpTagsValue = null;
                    } else {
                        _tmpTagsValue = _cursor.getString(_cursorIndexOfTags);
                    }
                    // Tags are stored as a single string and handed to stringListConverter,
                    // possibly as null, to become a List<String>.
                    List<String> _tmpTags = this.__dao.stringListConverter.fromString(_tmpTagsValue);
                    if (_cursor.isNull(_cursorIndexOfContentType)) {
                        _tmpContentType = null;
                    } else {
                        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                    }
                    if (_cursor.isNull(_cursorIndexOfHandle)) {
                        _tmpHandle = null;
                    } else {
                        _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
                    }
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    // live keeps three states: NULL gives null, 0 gives false, and any non-zero
                    // value, for example 1 or 5, gives true.
                    Integer _tmpLive = _cursor.isNull(_cursorIndexOfLive) ? null : _cursor.getInt(_cursorIndexOfLive);
                    if (_tmpLive == null) {
                        _tmp = null;
                    } else {
                        _tmp = (_tmpLive != 0) ? true : false;
                    }
                    if (_cursor.isNull(_cursorIndexOfOriginalPoster)) {
                        _tmpOriginalPoster = null;
                    } else {
                        _tmpOriginalPoster = _cursor.getString(_cursorIndexOfOriginalPoster);
                    }
                    if (_cursor.isNull(_cursorIndexOfResizedPoster)) {
                        _tmpResizedPoster = null;
                    } else {
                        _tmpResizedPoster = _cursor.getString(_cursorIndexOfResizedPoster);
                    }
                    if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                        _tmpThumbnail = null;
                    } else {
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                    }
                    if (_cursor.isNull(_cursorIndexOfPosterPortrait)) {
                        _tmpPosterPortrait = null;
                    } else {
                        _tmpPosterPortrait = _cursor.getString(_cursorIndexOfPosterPortrait);
                    }
                    if (_cursor.isNull(_cursorIndexOfPosterLandscape)) {
                        _tmpPosterLandscape = null;
                    } else {
                        _tmpPosterLandscape = _cursor.getString(_cursorIndexOfPosterLandscape);
                    }
                    if (_cursor.isNull(_cursorIndexOfPosterSquare)) {
                        _tmpPosterSquare = null;
                    } else {
                        _tmpPosterSquare = _cursor.getString(_cursorIndexOfPosterSquare);
                    }
                    if (_cursor.isNull(_cursorIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                    }
                    if (_cursor.isNull(_cursorIndexOfDeeplink)) {
                        _tmpDeeplink = null;
                    } else {
                        _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
                    }
                    Integer _tmpPublished = _cursor.isNull(_cursorIndexOfPublished) ? null : _cursor.getInt(_cursorIndexOfPublished);
                    // Same three-state mapping as live: NULL stays null, 0 is false and non-zero
                    // is true.
                    Boolean _tmpPublished2 = _tmpPublished == null ? null : _tmpPublished != 0;
                    if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
                        _tmpTimestamp = null;
                    } else {
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfPublishedAt);
                    }
                    Date _tmpPublishedAt = this.__dao.dateConverter.fromTimestamp(_tmpTimestamp);
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmpTimestamp = null;
                    } else {
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    }
                    Date _tmpUpdatedAt = this.__dao.dateConverter.fromTimestamp(_tmpTimestamp);
                    // Must run before _tmpString is overwritten by storyType or posterVideo below;
                    // moving it later would put one of those values into internalTags.
                    String _tmpInternalTags = _tmpString;
                    StoryType _tmpStoryType;
                    // A NULL storyType is accepted and stays null.
                    if (_cursor.isNull(_cursorIndexOfStoryType)) {
                        _tmpStoryType = null;
                    } else {
                        _tmpString = _cursor.getString(_cursorIndexOfStoryType);
                        // Exact, case-sensitive match: "CUSTOM_AD" gives CUSTOM_AD, while
                        // "custom_ad" or any unlisted name throws and aborts the whole list.
                        _tmpStoryType = switch (_tmpString) {
                            case "AD" -> StoryType.AD;
                            case "CUSTOM_AD" -> StoryType.CUSTOM_AD;
                            case "DEFAULT" -> StoryType.DEFAULT;
                            default -> throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmpString);
                        };
                    }
                    Integer _tmpPosition = _cursor.isNull(_cursorIndexOfPosition) ? null : _cursor.getInt(_cursorIndexOfPosition);
                    // totalDuration is read as a floating-point value, with NULL kept as null.
                    Double _tmpTotalDuration = _cursor.isNull(_cursorIndexOfTotalDuration) ? null : _cursor.getDouble(_cursorIndexOfTotalDuration);
                    // Always reassigned, whether or not storyType overwrote it above, so the last
                    // argument passed below is posterVideo.
                    if (_cursor.isNull(_cursorIndexOfPosterVideo)) {
                        _tmpString = null;
                    } else {
                        _tmpString = _cursor.getString(_cursorIndexOfPosterVideo);
                    }
                    // Argument order must match the StoryEntity constructor; _tmp carries live and
                    // _tmpPublished2 carries published.
                    StoryEntity storyEntity = new StoryEntity(_tmpId, _tmpWidgetId, _tmpInternalTags, _tmpTags, _tmpContentType, _tmpHandle, _tmpName, _tmpUrl, _tmp, _tmpOriginalPoster, _tmpResizedPoster,
                            _tmpThumbnail, _tmpPosterPortrait, _tmpPosterLandscape, _tmpPosterSquare, _tmpContent, _tmpDeeplink, _tmpPublished2, _tmpPublishedAt, _tmpUpdatedAt, _tmpStoryType,
                            _tmpPosition, _tmpTotalDuration, _tmpString);
                    // seenAt and presentationDate belong to the wrapper, not to the entity.
                    _item = new StoryWithSeen(storyEntity, _tmpSeenAt, _tmpPresentationDate);
                    _result.add(_item);
                }
                // Reached only when every row mapped without a throw.
                this.__dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                // Runs before the outer finally on both paths, so the cursor is closed and the
                // statement released before endTransaction.
                _cursor.close();
                this._statement.release();
            }
        } finally {
            this.__dao.database.endTransaction();
        }
    }
}
