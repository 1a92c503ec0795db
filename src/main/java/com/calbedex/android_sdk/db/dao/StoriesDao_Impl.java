/*
 * Implements the stories data-access contract on a Room database. It writes story, seen and
 * presentation rows, deletes stories either all at once or by id, and reads a widget's stories
 * filtered by tags and content type. Each write is a suspending call through
 * CoroutinesRoom.execute, wrapped in beginTransaction, setTransactionSuccessful and
 * endTransaction, so a thrown exception rolls the write back. Each read binds its arguments into a
 * pooled RoomSQLiteQuery and hands it, with a cancellation signal, to a separate callable.
 * insertStories runs the inherited multi-step insert inside withTransaction, so all its nested
 * calls share one transaction.
 */
package com.calbedex.android_sdk.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoriesDao_Impl extends StoriesDao {
  // Every adapter, shared statement and query in this class runs against this one database.
  public final RoomDatabase database;

  public final EntityInsertionAdapter<StoryEntity> __insertionAdapterOfStoryEntity;

  public final EntityInsertionAdapter<SeenEntity> __insertionAdapterOfSeenEntity;

  public final EntityInsertionAdapter<PresentationEntity> __insertionAdapterOfPresentationEntity;

  // Pooled compiled statement: whoever acquires it must release it, as deleteAllStories does in
  // its finally block.
  public final SharedSQLiteStatement deleteAllStoriesStatement;

  public final StringListConverter stringListConverter = new StringListConverter();

  // Field initializers run before the constructor body, so the anonymous bind methods below can
  // already use both converters.
  public final DateConverter dateConverter = new DateConverter();

  public StoriesDao_Impl(RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfStoryEntity = new StoryInsertionAdapter(this, database);
    // INSERT OR REPLACE means a seen row that conflicts on a unique key overwrites the old row
    // instead of failing.
    this.__insertionAdapterOfSeenEntity = new EntityInsertionAdapter<SeenEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `seen` (`storyId`,`seenAt`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeenEntity value) {
        stmt.bindLong(1, value.getStoryId());
        // A null seenAt converts to a null timestamp and is stored as SQL NULL instead of throwing
        // on unboxing.
        final Long _tmp;
        _tmp = dateConverter.dateToTimestamp(value.getSeenAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    // Same replace-on-conflict and null-date handling as the seen adapter, for presentation dates.
    this.__insertionAdapterOfPresentationEntity = new EntityInsertionAdapter<PresentationEntity>(database) {
      @Override
      public String createQuery() {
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
    // Query text is fixed, so Room compiles it once and reuses it through acquire and release.
    this.deleteAllStoriesStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM stories";
      }
    };
  }

  // The whole list goes in under one transaction, so if one row fails, none of the rows are kept.
  @Override
  public Object insert(final List<StoryEntity> stories, Continuation<? super Unit> continuation) {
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
        // The statement is acquired before the transaction and released only after endTransaction,
        // so it returns to the pool even when the delete throws.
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

  // The SQL is rebuilt and compiled on every call because the number of placeholders follows the
  // list size.
  @Override
  public Object deleteUnpublishedStories(final List<Long> ids, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM stories WHERE stories.id IN (");
        final int _inputSize = ids.size();
        // One placeholder per id; for example, ids [4, 9] give "IN (?,?)" with 4 bound at index 1
        // and 9 at index 2. An empty list gives "IN ()", which SQLite treats as matching no rows.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
          // A null id binds SQL NULL, and NULL never equals an id, so that entry deletes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        // The statement is compiled and bound before the transaction starts; only the delete
        // itself runs inside it.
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
    // LEFT JOIN keeps stories that have no seen or presentation row, returning nulls for those
    // columns. A seen row counts only if seenAt is later than updatedAt, so a story changed after
    // it was viewed comes back with a null seenAt.
    final String _sql = "SELECT stories.*, seen.seenAt, presentation.presentationDate FROM STORIES LEFT JOIN seen ON stories.id = seen.storyId AND stories.updatedAt < seen.seenAt LEFT JOIN presentation ON stories.id = presentation.storyId WHERE stories.widgetId = ? AND stories.internalTags = ? AND stories.contentType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    _argIndex = 2;
    // Binding NULL makes "internalTags = ?" false for every row, so a null filter returns an empty
    // list, not all stories.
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
    // Passing true runs the joined read inside a transaction, so the three tables are read as one
    // consistent snapshot.
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new StoryListQuery(this, _statement), continuation);
  }

  @Override
  public Object getStoriesSimple(final long widgetId, final String internalTags,
      final String contentType, Continuation<? super List<StoryEntity>> continuation) {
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
    // A single-table SELECT needs no transaction, so false is passed here.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new StoriesQueryCallable(this, _statement), continuation);
  }

  // No converters have to be supplied from outside; this class creates its own.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Turns stored text back into a StoryType. Null maps to null, and any other unknown text throws
  // instead of being silently dropped.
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

  // Inverse of the mapping above; the strings must match the case labels there exactly for a value
  // to round-trip.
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
    // Calling super runs the inherited body; calling the override below would loop back into
    // withTransaction.
    return super.insertStories(widgetId,entities,internalTags,contentType,continuation);
  }

  @Override
  public Object insertStories(long widgetId, List<StoryEntity> entities, String internalTags,
      CalbedexMeWidgetContentType contentType, Continuation<? super Unit> continuation) {
    // withTransaction suspends until it holds the transaction, then passes its own continuation to
    // the inherited body. Every DAO call inside that body then commits or rolls back together. The
    // raw cast fits that continuation to the expected generic type.
    return RoomDatabaseKt.withTransaction(database,
        transactionContinuation -> insertStoriesImpl(widgetId, entities, internalTags, contentType,
            (Continuation) transactionContinuation),
        continuation);
  }
}
