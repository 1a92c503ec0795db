/*
 * Defines the concrete database that ties together schema opening, change tracking, table wiping
 * and four lazily built DAO implementations. createOpenHelper gives the SQLite helper a
 * RoomOpenHelper callback, which passes schema creation and checks to
 * StorifymeDatabaseOpenDelegate. createInvalidationTracker registers the nine tables whose writes
 * notify observers, and clearAllTables empties those same nine tables. Each DAO accessor builds
 * its implementation on first call and passes this database, so every DAO shares its connection
 * and transaction state.
 */
package com.calbedex.android_sdk.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calbedex.android_sdk.db.dao.BaseTemplateDao;
import com.calbedex.android_sdk.db.dao.BaseTemplateDao_Impl;
import com.calbedex.android_sdk.db.dao.StoriesDao;
import com.calbedex.android_sdk.db.dao.StoriesDao_Impl;
import com.calbedex.android_sdk.db.dao.WidgetBaseTemplateDao;
import com.calbedex.android_sdk.db.dao.WidgetBaseTemplateDao_Impl;
import com.calbedex.android_sdk.db.dao.WidgetDao;
import com.calbedex.android_sdk.db.dao.WidgetDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class StorifymeDatabase_Impl extends StorifymeDatabase {
  /**
   * Each of the four cached DAO fields is volatile, so the unlocked null check in its accessor
   * sees an instance that another thread has fully published.
   */
  public volatile WidgetDao_Impl widgetDao;

  public volatile StoriesDao_Impl storiesDao;

  public volatile BaseTemplateDao_Impl baseTemplateDao;

  public volatile WidgetBaseTemplateDao_Impl widgetBaseTemplateDao;

  // Static accessors to the protected RoomDatabase state, for use outside this class.
  public static List getDropCallbacks(StorifymeDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCreateCallbacks(StorifymeDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Writes the protected mDatabase field of RoomDatabase directly from outside the class.
   */
  public static void setDatabase(StorifymeDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  /**
   * Runs the protected internalInitInvalidationTracker on the given connection, so that tracking
   * is set up against that opened database.
   */
  public static void initInvalidationTracker(StorifymeDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  public static List getOpenCallbacks(StorifymeDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The two hex strings go into RoomOpenHelper's identity-hash and legacy-hash parameters, which
    // it checks against the opened database; the delegate supplies the create and validate steps.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new StorifymeDatabaseOpenDelegate(this), "a3116a009681a1dd3e1bd48f760c3987", "daae6ecf1baa2436cdf59b9405d04ddb");
    // Takes the context and file name from Room's configuration and attaches the RoomOpenHelper as
    // callback, so open, create and upgrade events reach the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the configuration, so whoever built the database decides which SQLite
    // helper implementation backs it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so both maps are empty and the tracker watches only
    // the table names passed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A write to a table left out of this list would not notify observers, so the list has to
    // match the tables this database writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stories","seen","presentation","widgets","configurations","adConfigs","fonts","base_templates","widget_base_template");
  }

  @Override
  public void clearAllTables() {
    // Deleting from every table is blocking I/O, so Room's main-thread check runs before any work
    // starts.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes share one transaction, so either every table is emptied or, if one
      // statement fails, none of them is.
      beginTransaction();
      _db.execSQL("DELETE FROM `stories`");
      _db.execSQL("DELETE FROM `seen`");
      _db.execSQL("DELETE FROM `presentation`");
      _db.execSQL("DELETE FROM `widgets`");
      _db.execSQL("DELETE FROM `configurations`");
      _db.execSQL("DELETE FROM `adConfigs`");
      _db.execSQL("DELETE FROM `fonts`");
      _db.execSQL("DELETE FROM `base_templates`");
      _db.execSQL("DELETE FROM `widget_base_template`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log back into the main file,
      // and then VACUUM shrinks it. VACUUM cannot run inside a transaction, so it is skipped while
      // an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface is mapped to the converter classes its implementation reports through its
    // static getRequiredConverters.
    _typeConvertersMap.put(StoriesDao.class, StoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WidgetDao.class, WidgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BaseTemplateDao.class, BaseTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WidgetBaseTemplateDao.class, WidgetBaseTemplateDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and getAutoMigrations below likewise returns an empty
    // list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public WidgetDao widgetsDao() {
    // Double-checked lazy creation: once the field is set, the fast path skips the lock, and the
    // recheck under the lock keeps two racing threads from each building a WidgetDao_Impl.
    if (widgetDao != null) {
      return widgetDao;
    } else {
      synchronized(this) {
        if(widgetDao == null) {
          widgetDao = new WidgetDao_Impl(this);
        }
        return widgetDao;
      }
    }
  }

  @Override
  public StoriesDao storiesDao() {
    // Same lazy, lock-guarded creation as widgetsDao, here for the stories DAO.
    if (storiesDao != null) {
      return storiesDao;
    } else {
      synchronized(this) {
        if(storiesDao == null) {
          storiesDao = new StoriesDao_Impl(this);
        }
        return storiesDao;
      }
    }
  }

  @Override
  public BaseTemplateDao baseTemplateDao() {
    // Same lazy, lock-guarded creation as widgetsDao, here for the base-template DAO.
    if (baseTemplateDao != null) {
      return baseTemplateDao;
    } else {
      synchronized(this) {
        if(baseTemplateDao == null) {
          baseTemplateDao = new BaseTemplateDao_Impl(this);
        }
        return baseTemplateDao;
      }
    }
  }

  @Override
  public WidgetBaseTemplateDao widgetBaseTemplateDao() {
    // Same lazy, lock-guarded creation as widgetsDao, here for the widget base-template DAO.
    if (widgetBaseTemplateDao != null) {
      return widgetBaseTemplateDao;
    } else {
      synchronized(this) {
        if(widgetBaseTemplateDao == null) {
          widgetBaseTemplateDao = new WidgetBaseTemplateDao_Impl(this);
        }
        return widgetBaseTemplateDao;
      }
    }
  }
}
