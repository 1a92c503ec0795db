package com.calbedex.android_sdk.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calbedex.android_sdk.db.converter.DateConverter;
import com.calbedex.android_sdk.db.converter.StringListConverter;
import com.calbedex.android_sdk.db.entity.PresentationEntity;
import com.calbedex.android_sdk.db.entity.SeenEntity;
import com.calbedex.android_sdk.db.entity.StoryEntity;
import com.calbedex.android_sdk.db.relation.StoryWithSeen;
import com.calbedex.android_sdk.shared.CalbedexMeWidgetContentType;
import com.calbedex.android_sdk.shared.StoryType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the stories, seen and presentation tables. Every suspend method returns the result
 * of CoroutinesRoom.execute, so the work runs off the caller's thread and resumes the continuation
 * when done.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoriesDao_Impl extends StoriesDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<StoryEntity> __insertionAdapterOfStoryEntity;

  public final EntityInsertionAdapter<SeenEntity> __insertionAdapterOfSeenEntity;

  public final EntityInsertionAdapter<PresentationEntity> __insertionAdapterOfPresentationEntity;

  public final StoriesDao_Impl$DeleteAllStoriesStatement deleteAllStoriesStatement;

  public final StringListConverter stringListConverter = new StringListConverter();

  public final DateConverter dateConverter = new DateConverter();

  // Builds one insertion adapter per table. Each adapter turns an entity into a row by binding its
  // fields in column order.
  public StoriesDao_Impl(RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfStoryEntity = new EntityInsertionAdapter<StoryEntity>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a unique key and inserts the new
        // one, so re-inserting a story overwrites all 21 columns.
        return "INSERT OR REPLACE INTO `stories` (`id`,`widgetId`,`internalTags`,`tags`,`contentType`,`handle`,`name`,`url`,`live`,`originalPoster`,`resizedPoster`,`thumbnail`,`posterPortrait`,`posterLandscape`,`posterSquare`,`content`,`deeplink`,`published`,`publishedAt`,`updatedAt`,`storyType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWidgetId());
        // Strings are bound as NULL when absent, so a missing value never becomes an empty string.
        if (value.getInternalTags$android_sdk_release() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInternalTags$android_sdk_release());
        }
        final String _tmp;
        // The tag list is flattened to one string by stringListConverter. A null result is stored
        // as NULL.
        _tmp = stringListConverter.toString(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getContentType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContentType());
        }
        if (value.getHandle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHandle());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        final Integer _tmp_1;
        // A Boolean is stored as 1 or 0 and null stays NULL, so "unknown" stays distinct from
        // false.
        if (value.getLive() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getLive() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        if (value.getOriginalPoster() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOriginalPoster());
        }
        if (value.getResizedPoster() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getResizedPoster());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getThumbnail());
        }
        if (value.getPosterPortrait() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPosterPortrait());
        }
        if (value.getPosterLandscape() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPosterLandscape());
        }
        if (value.getPosterSquare() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPosterSquare());
        }
        if (value.getContent$android_sdk_release() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getContent$android_sdk_release());
        }
        if (value.getDeeplink() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDeeplink());
        }
        final Integer _tmp_2;
        if (value.getPublished() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getPublished() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_2);
        }
        final Long _tmp_3;
        // Dates are stored as the Long produced by dateConverter. A null result is bound as NULL.
        _tmp_3 = dateConverter.dateToTimestamp(value.getPublishedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = dateConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_4);
        }
        if (value.getStoryType() == null) {
          stmt.bindNull(21);
        } else {
          // The enum is stored by name, matching __StoryType_stringToEnum. Renaming an enum
          // constant makes older rows unreadable.
          stmt.bindString(21, __StoryType_enumToString(value.getStoryType()));
        }
      }
    };
    this.__insertionAdapterOfSeenEntity = new EntityInsertionAdapter<SeenEntity>(database) {
      @Override
      public String createQuery() {
        // Re-inserting seen for the same story replaces the earlier row on a key conflict.
        return "INSERT OR REPLACE INTO `seen` (`storyId`,`seenAt`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeenEntity value) {
        // storyId is a primitive long here, so it is always bound and never NULL.
        stmt.bindLong(1, value.getStoryId());
        final Long _tmp;
        _tmp = dateConverter.dateToTimestamp(value.getSeenAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    this.__insertionAdapterOfPresentationEntity = new EntityInsertionAdapter<PresentationEntity>(database) {
      @Override
      public String createQuery() {
        // Re-inserting a presentation for the same story replaces the earlier row on a key
        // conflict.
        return "INSERT OR REPLACE INTO `presentation` (`storyId`,`presentationDate`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PresentationEntity value) {
        stmt.bindLong(1, value.getStoryId());
        final Long _tmp;
        _tmp = dateConverter.dateToTimestamp(value.getPresentationDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    // A single prepared statement is shared. Callers must acquire it and release it around each
    // use.
    this.deleteAllStoriesStatement = new StoriesDao_Impl$DeleteAllStoriesStatement(database);
  }

  @Override
  public Object insert(final List<StoryEntity> stories, Continuation<? super Unit> continuation) {
    // Passing true for inTransaction, together with the explicit transaction below, makes the
    // whole list insert atomic. Either every story is written or none is.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          __insertionAdapterOfStoryEntity.insert(stories);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final SeenEntity seen, Continuation<? super Unit> continuation) {
    // Writes one seen row in its own transaction.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          __insertionAdapterOfSeenEntity.insert(seen);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final PresentationEntity presentation, Continuation<? super Unit> continuation) {
    // Writes one presentation row in its own transaction.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          __insertionAdapterOfPresentationEntity.insert(presentation);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllStories(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens. It is released only after the
        // transaction ends, even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStoriesStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllStoriesStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUnpublishedStories(final List<Long> ids, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL text is built per call, because the number of placeholders equals the list size.
        // For example, three ids give "IN (?,?,?)".
        _stringBuilder.append("DELETE FROM stories WHERE stories.id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // This statement is compiled fresh each time rather than taken from the shared pool, since
        // its text depends on the input size.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
          // A null id is bound as NULL, and NULL never matches in an IN list, so that element
          // deletes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        // Binding happens before the transaction opens. Only the delete itself runs inside it.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getStories(final long widgetId, final String internalTags, final String contentType,
      Continuation<? super List<StoryWithSeen>> continuation) {
    // The seen row joins only when its seenAt is later than the story's updatedAt. A story edited
    // after it was seen comes back unseen. For example, updatedAt 1000 and seenAt 900 give a null
    // seenAt, while seenAt 1200 is kept.
    final String _sql = "SELECT stories.*, seen.seenAt, presentation.presentationDate FROM STORIES LEFT JOIN seen ON stories.id = seen.storyId AND stories.updatedAt < seen.seenAt LEFT JOIN presentation ON stories.id = presentation.storyId WHERE stories.widgetId = ? AND stories.internalTags = ? AND stories.contentType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    _argIndex = 2;
    // A null filter is bound as SQL NULL, and "column = NULL" is never true in SQL. A null
    // internalTags or contentType therefore returns an empty list, not the rows whose column is
    // null.
    if (internalTags == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, internalTags);
    }
    _argIndex = 3;
    if (contentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This read passes true for inTransaction and opens its own transaction. The join over three
    // tables then reads one consistent state, even if writes happen between rows.
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<StoryWithSeen>>() {
      @Override
      public List<StoryWithSeen> call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
            final int _cursorIndexOfInternalTags = CursorUtil.getColumnIndexOrThrow(_cursor, "internalTags");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
            final int _cursorIndexOfOriginalPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPoster");
            final int _cursorIndexOfResizedPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "resizedPoster");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfPosterPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPortrait");
            final int _cursorIndexOfPosterLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "posterLandscape");
            final int _cursorIndexOfPosterSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "posterSquare");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
            final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
            final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfStoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "storyType");
            final int _cursorIndexOfSeenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "seenAt");
            final int _cursorIndexOfPresentationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "presentationDate");
            // The list is sized from the cursor count and keeps the cursor's row order. No ORDER
            // BY is given, so callers must not rely on any particular order.
            final List<StoryWithSeen> _result = new ArrayList<StoryWithSeen>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final StoryWithSeen _item;
              final StoryEntity _tmpStory;
              // A row without a matching story has every story column null
              final boolean _tmp_6;
              _tmp_6 = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfWidgetId) && _cursor.isNull(_cursorIndexOfInternalTags) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHandle) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfLive) && _cursor.isNull(_cursorIndexOfOriginalPoster) && _cursor.isNull(_cursorIndexOfResizedPoster) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfPosterPortrait) && _cursor.isNull(_cursorIndexOfPosterLandscape) && _cursor.isNull(_cursorIndexOfPosterSquare) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfDeeplink) && _cursor.isNull(_cursorIndexOfPublished) && _cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfStoryType);
              if (_tmp_6) {
                _tmpStory = null;
              } else {
                final long _tmpId;
                // id and widgetId are read as primitive longs, so a NULL in either reads as 0.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpWidgetId;
                _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
                final String _tmpInternalTags;
                if (_cursor.isNull(_cursorIndexOfInternalTags)) {
                  _tmpInternalTags = null;
                } else {
                  _tmpInternalTags = _cursor.getString(_cursorIndexOfInternalTags);
                }
                final List<String> _tmpTags;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getString(_cursorIndexOfTags);
                }
                // The raw tags string, possibly null, is passed to the converter, which decides
                // what list a null column yields.
                _tmpTags = stringListConverter.fromString(_tmp_7);
                final String _tmpContentType;
                if (_cursor.isNull(_cursorIndexOfContentType)) {
                  _tmpContentType = null;
                } else {
                  _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                }
                final String _tmpHandle;
                if (_cursor.isNull(_cursorIndexOfHandle)) {
                  _tmpHandle = null;
                } else {
                  _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final Boolean _tmpLive;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfLive)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _cursor.getInt(_cursorIndexOfLive);
                }
                // Any non-zero stored value reads as true, not just 1.
                _tmpLive = _tmp_8 == null ? null : _tmp_8 != 0;
                final String _tmpOriginalPoster;
                if (_cursor.isNull(_cursorIndexOfOriginalPoster)) {
                  _tmpOriginalPoster = null;
                } else {
                  _tmpOriginalPoster = _cursor.getString(_cursorIndexOfOriginalPoster);
                }
                final String _tmpResizedPoster;
                if (_cursor.isNull(_cursorIndexOfResizedPoster)) {
                  _tmpResizedPoster = null;
                } else {
                  _tmpResizedPoster = _cursor.getString(_cursorIndexOfResizedPoster);
                }
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                  _tmpThumbnail = null;
                } else {
                  _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                final String _tmpPosterPortrait;
                if (_cursor.isNull(_cursorIndexOfPosterPortrait)) {
                  _tmpPosterPortrait = null;
                } else {
                  _tmpPosterPortrait = _cursor.getString(_cursorIndexOfPosterPortrait);
                }
                final String _tmpPosterLandscape;
                if (_cursor.isNull(_cursorIndexOfPosterLandscape)) {
                  _tmpPosterLandscape = null;
                } else {
                  _tmpPosterLandscape = _cursor.getString(_cursorIndexOfPosterLandscape);
                }
                final String _tmpPosterSquare;
                if (_cursor.isNull(_cursorIndexOfPosterSquare)) {
                  _tmpPosterSquare = null;
                } else {
                  _tmpPosterSquare = _cursor.getString(_cursorIndexOfPosterSquare);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                  _tmpContent = null;
                } else {
                  _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpDeeplink;
                if (_cursor.isNull(_cursorIndexOfDeeplink)) {
                  _tmpDeeplink = null;
                } else {
                  _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
                }
                final Boolean _tmpPublished;
                final Integer _tmp_9;
                if (_cursor.isNull(_cursorIndexOfPublished)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getInt(_cursorIndexOfPublished);
                }
                _tmpPublished = _tmp_9 == null ? null : _tmp_9 != 0;
                final Date _tmpPublishedAt;
                final Long _tmp_10;
                if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
                  _tmp_10 = null;
                } else {
                  _tmp_10 = _cursor.getLong(_cursorIndexOfPublishedAt);
                }
                // Null timestamps are passed through to dateConverter rather than defaulted here.
                _tmpPublishedAt = dateConverter.fromTimestamp(_tmp_10);
                final Date _tmpUpdatedAt;
                final Long _tmp_11;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmp_11 = null;
                } else {
                  _tmp_11 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _tmpUpdatedAt = dateConverter.fromTimestamp(_tmp_11);
                final StoryType _tmpStoryType;
                final String _tmp_12;
                // storyType is read without an isNull check, because the converter below maps null
                // to null itself.
                _tmp_12 = _cursor.getString(_cursorIndexOfStoryType);
                // A stored string that is not one of the three enum names throws
                // IllegalArgumentException, which fails the whole query, not just this row.
                _tmpStoryType = __StoryType_stringToEnum(_tmp_12);
                _tmpStory = new StoryEntity(_tmpId,_tmpWidgetId,_tmpInternalTags,_tmpTags,_tmpContentType,_tmpHandle,_tmpName,_tmpUrl,_tmpLive,_tmpOriginalPoster,_tmpResizedPoster,_tmpThumbnail,_tmpPosterPortrait,_tmpPosterLandscape,_tmpPosterSquare,_tmpContent,_tmpDeeplink,_tmpPublished,_tmpPublishedAt,_tmpUpdatedAt,_tmpStoryType);
              }
              final Date _tmpSeenAt;
              final Long _tmp_13;
              if (_cursor.isNull(_cursorIndexOfSeenAt)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getLong(_cursorIndexOfSeenAt);
              }
              _tmpSeenAt = dateConverter.fromTimestamp(_tmp_13);
              final Date _tmpPresentationDate;
              final Long _tmp_14;
              if (_cursor.isNull(_cursorIndexOfPresentationDate)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getLong(_cursorIndexOfPresentationDate);
              }
              _tmpPresentationDate = dateConverter.fromTimestamp(_tmp_14);
              // StoryWithSeen carries the story, which may be null after the all-null check, along
              // with the two joined dates, each of which may be null.
              _item = new StoryWithSeen(_tmpStory,_tmpSeenAt,_tmpPresentationDate);
              _result.add(_item);
            }
            // The transaction is only marked successful after every row has been mapped. An
            // exception while mapping rolls back and rethrows.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor and the pooled query are released on every path. The query is released
            // only after the cursor is closed.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // This finally block runs after the inner one, so the cursor is always closed before the
          // transaction ends.
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getStoriesSimple(final long widgetId, final String internalTags,
      final String contentType, Continuation<? super List<StoryEntity>> continuation) {
    // This query has the same null-binding rule as getStories: a null filter matches no rows.
    final String _sql = "SELECT * FROM stories WHERE widgetId=? AND internalTags=? AND contentType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    _argIndex = 2;
    if (internalTags == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, internalTags);
    }
    _argIndex = 3;
    if (contentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike getStories, this single-table read passes false and does not open a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<StoryEntity>>() {
      @Override
      public List<StoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
          final int _cursorIndexOfInternalTags = CursorUtil.getColumnIndexOrThrow(_cursor, "internalTags");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
          final int _cursorIndexOfOriginalPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPoster");
          final int _cursorIndexOfResizedPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "resizedPoster");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfPosterPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPortrait");
          final int _cursorIndexOfPosterLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "posterLandscape");
          final int _cursorIndexOfPosterSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "posterSquare");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfStoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "storyType");
          // Every row becomes a StoryEntity. There is no all-null check here, because there is no
          // outer join.
          final List<StoryEntity> _result = new ArrayList<StoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StoryEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpWidgetId;
            _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
            final String _tmpInternalTags;
            if (_cursor.isNull(_cursorIndexOfInternalTags)) {
              _tmpInternalTags = null;
            } else {
              _tmpInternalTags = _cursor.getString(_cursorIndexOfInternalTags);
            }
            final List<String> _tmpTags;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = stringListConverter.fromString(_tmp_15);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpHandle;
            if (_cursor.isNull(_cursorIndexOfHandle)) {
              _tmpHandle = null;
            } else {
              _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Boolean _tmpLive;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfLive)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfLive);
            }
            _tmpLive = _tmp_16 == null ? null : _tmp_16 != 0;
            final String _tmpOriginalPoster;
            if (_cursor.isNull(_cursorIndexOfOriginalPoster)) {
              _tmpOriginalPoster = null;
            } else {
              _tmpOriginalPoster = _cursor.getString(_cursorIndexOfOriginalPoster);
            }
            final String _tmpResizedPoster;
            if (_cursor.isNull(_cursorIndexOfResizedPoster)) {
              _tmpResizedPoster = null;
            } else {
              _tmpResizedPoster = _cursor.getString(_cursorIndexOfResizedPoster);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final String _tmpPosterPortrait;
            if (_cursor.isNull(_cursorIndexOfPosterPortrait)) {
              _tmpPosterPortrait = null;
            } else {
              _tmpPosterPortrait = _cursor.getString(_cursorIndexOfPosterPortrait);
            }
            final String _tmpPosterLandscape;
            if (_cursor.isNull(_cursorIndexOfPosterLandscape)) {
              _tmpPosterLandscape = null;
            } else {
              _tmpPosterLandscape = _cursor.getString(_cursorIndexOfPosterLandscape);
            }
            final String _tmpPosterSquare;
            if (_cursor.isNull(_cursorIndexOfPosterSquare)) {
              _tmpPosterSquare = null;
            } else {
              _tmpPosterSquare = _cursor.getString(_cursorIndexOfPosterSquare);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpDeeplink;
            if (_cursor.isNull(_cursorIndexOfDeeplink)) {
              _tmpDeeplink = null;
            } else {
              _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
            }
            final Boolean _tmpPublished;
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfPublished)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfPublished);
            }
            _tmpPublished = _tmp_17 == null ? null : _tmp_17 != 0;
            final Date _tmpPublishedAt;
            final Long _tmp_18;
            if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getLong(_cursorIndexOfPublishedAt);
            }
            _tmpPublishedAt = dateConverter.fromTimestamp(_tmp_18);
            final Date _tmpUpdatedAt;
            final Long _tmp_19;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = dateConverter.fromTimestamp(_tmp_19);
            final StoryType _tmpStoryType;
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfStoryType);
            _tmpStoryType = __StoryType_stringToEnum(_tmp_20);
            _item_1 = new StoryEntity(_tmpId,_tmpWidgetId,_tmpInternalTags,_tmpTags,_tmpContentType,_tmpHandle,_tmpName,_tmpUrl,_tmpLive,_tmpOriginalPoster,_tmpResizedPoster,_tmpThumbnail,_tmpPosterPortrait,_tmpPosterLandscape,_tmpPosterSquare,_tmpContent,_tmpDeeplink,_tmpPublished,_tmpPublishedAt,_tmpUpdatedAt,_tmpStoryType);
            _result.add(_item_1);
          }
          // The statement is released in the finally block below, after the list is built.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The converters are created directly as fields of this class, so no converter has to be
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps a stored name back to its enum. Null maps to null, and any other unknown name throws.
  public final StoryType __StoryType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "DEFAULT":
        return StoryType.DEFAULT;
      case "AD":
        return StoryType.AD;
      case "CUSTOM_AD":
        return StoryType.CUSTOM_AD;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps the enum to its stored name. It must stay the exact inverse of __StoryType_stringToEnum.
  private String __StoryType_enumToString(final StoryType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case DEFAULT:
        return "DEFAULT";
      case AD:
        return "AD";
      case CUSTOM_AD:
        return "CUSTOM_AD";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Runs the base implementation; called from inside the transaction below
  private Object insertStoriesImpl(long widgetId, List<StoryEntity> entities,
      String internalTags, CalbedexMeWidgetContentType contentType, Continuation<? super Unit> continuation) {
    // super.insertStories is reached through this method so that it can be called from the lambda
    // in insertStories.
    return super.insertStories(widgetId,entities,internalTags,contentType,continuation);
  }

  @Override
  public Object insertStories(long widgetId, List<StoryEntity> entities, String internalTags,
      CalbedexMeWidgetContentType contentType, Continuation<? super Unit> continuation) {
    // withTransaction wraps the inherited insertStories. Every DAO call it makes on this database
    // shares one transaction, and that transaction is rolled back if any of them throws.
    return RoomDatabaseKt.withTransaction(database,
        transactionContinuation -> insertStoriesImpl(widgetId, entities, internalTags, contentType,
            (Continuation) transactionContinuation),
        continuation);
  }
}
