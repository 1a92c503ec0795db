/*
 * Tells Room's open helper how to build and open the schema at version 34. On a new database the
 * helper calls createAllTables and then onCreate, and it calls dropAllTables when it throws away
 * an old schema instead of migrating it. Each time the database is opened it calls onOpen, which
 * hands the connection to StorifymeDatabase_Impl and starts its invalidation tracker before any
 * registered open callbacks run. The only state held here is the database whose callback lists the
 * hooks read.
 */
package com.calbedex.android_sdk.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.List;

/**
 * Creates, drops and opens the schema of StorifymeDatabase (version 34): the nine tables of its
 * entities, with the columns, nullability and primary keys the DAOs read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
final class StorifymeDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
  // This is the database whose connection, invalidation tracker and create, open and drop callback
  // lists the hooks below set or read.
  private final StorifymeDatabase_Impl database;

  StorifymeDatabaseOpenDelegate(StorifymeDatabase_Impl database) {
    // Room compares 34 with the version stored in the database file. That comparison decides
    // whether the tables are created, migrated or dropped and built again.
    super(34);
    this.database = database;
  }

  @Override
  public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
    // The key of a story joins id, widgetId, internalTags and contentType. One story id can
    // therefore be stored once for each widget, tag set and content type, and only a row with all
    // four values equal has the same key.
    db.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, `internalTags` TEXT NOT NULL, `tags` TEXT, `contentType` TEXT NOT NULL, `handle` TEXT, `name` TEXT, `url` TEXT, `live` INTEGER, `originalPoster` TEXT, `resizedPoster` TEXT, `thumbnail` TEXT, `posterPortrait` TEXT, `posterLandscape` TEXT, `posterSquare` TEXT, `content` TEXT, `deeplink` TEXT, `published` INTEGER, `publishedAt` INTEGER, `updatedAt` INTEGER, `storyType` TEXT, `position` INTEGER, `totalDuration` REAL, `posterVideo` TEXT, PRIMARY KEY(`id`, `widgetId`, `internalTags`, `contentType`))");
    // This index covers publishedAt, so queries that filter or sort stories by that column need
    // not scan the whole table.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_stories_publishedAt` ON `stories` (`publishedAt`)");
    // Both seen and presentation are keyed by storyId alone, so each holds at most one row per
    // story.
    db.execSQL("CREATE TABLE IF NOT EXISTS `seen` (`storyId` INTEGER NOT NULL, `seenAt` INTEGER, PRIMARY KEY(`storyId`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `presentation` (`storyId` INTEGER NOT NULL, `presentationDate` INTEGER, PRIMARY KEY(`storyId`))");
    // A widget is keyed by id, tags and contentType. accountId is not part of the key, so two rows
    // that differ only in accountId have the same key.
    db.execSQL("CREATE TABLE IF NOT EXISTS `widgets` (`id` INTEGER NOT NULL, `accountId` TEXT, `arrowStyle` TEXT, `autoplay` INTEGER NOT NULL, `autoplayDelay` INTEGER NOT NULL, `backgroundColor` TEXT, `itemEffect` TEXT, `name` TEXT NOT NULL, `openLinksInModal` INTEGER NOT NULL, `openLinksInModalDesktop` INTEGER NOT NULL, `planName` TEXT, `published` INTEGER NOT NULL, `showTitle` INTEGER NOT NULL, `skipBookend` INTEGER NOT NULL, `tags` TEXT NOT NULL, `contentType` TEXT NOT NULL, `defaultDirection` TEXT, `type` INTEGER, `experienceType` TEXT, `widgetTitle` TEXT, `updatedAt` INTEGER, `additionalProps` TEXT, `altCdnUrls` TEXT NOT NULL, `gridColumnsCount` INTEGER, `additionalPropsMobile` TEXT, PRIMARY KEY(`id`, `tags`, `contentType`))");
    // widgetId is the only key column here, so each widget has at most one configuration row. The
    // same holds for adConfigs below.
    db.execSQL("CREATE TABLE IF NOT EXISTS `configurations` (`widgetId` INTEGER NOT NULL, `background` TEXT, `itemImgHeight` INTEGER NOT NULL, `itemImgWidth` INTEGER NOT NULL, `itemRadius` INTEGER NOT NULL, `itemRadiusUnit` TEXT, `itemFontSize` INTEGER NOT NULL, `itemColor` TEXT, `itemTextAlign` TEXT, `itemTitleShow` INTEGER NOT NULL, `itemBorderWidth` INTEGER NOT NULL, `itemBorderColor` TEXT, `itemBorderPadding` INTEGER NOT NULL, `itemOverlayColor` TEXT, `itemOverlayOpacity` INTEGER NOT NULL, `itemSeenOpacity` INTEGER NOT NULL, `itemSeenBorderColor` TEXT, `itemSeenBorderWidth` INTEGER NOT NULL, `itemMarkAsSeen` INTEGER NOT NULL, `itemLiveLabel` TEXT, `itemLiveBackground` TEXT, `itemLiveColor` TEXT, `itemLiveLabelSize` INTEGER NOT NULL, `itemLiveBorderWidth` INTEGER NOT NULL, `itemLiveBorderColor` TEXT, `itemLiveLabelPosition` TEXT, `itemNewLabelShow` INTEGER NOT NULL, `itemNewLabel` TEXT, `itemNewBackground` TEXT, `itemNewColor` TEXT, `itemNewLabelPosition` TEXT, `itemNewLabelSize` INTEGER NOT NULL, `borderRadius` INTEGER NOT NULL, `borderWidth` INTEGER NOT NULL, `borderColor` TEXT, `title` TEXT, `showTitle` INTEGER NOT NULL, `titleSize` INTEGER NOT NULL, `titleColor` TEXT, `storyTextPosition` TEXT, `verticalSpacing` INTEGER NOT NULL, `horizontalSpacing` INTEGER NOT NULL, `itemsGap` INTEGER NOT NULL, `headerBorderSize` INTEGER NOT NULL, `headerBorderColor` TEXT, `headerAlign` TEXT, `modalBackground` TEXT, `modalBtnWidth` INTEGER NOT NULL, `modalBtnHeight` INTEGER NOT NULL, `modalBtnBackground` TEXT, `modalBtnFill` TEXT, PRIMARY KEY(`widgetId`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `adConfigs` (`widgetId` INTEGER NOT NULL, `provider` TEXT NOT NULL, `startAdsAt` INTEGER NOT NULL, `frequency` INTEGER NOT NULL, `maxCount` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `adLabel` TEXT NOT NULL, `adLabelBackground` TEXT NOT NULL, `adLabelColor` TEXT NOT NULL, `allowAdSkip` INTEGER NOT NULL, `minAutoAdvance` INTEGER NOT NULL, `adLabelFontSize` INTEGER NOT NULL, `adUnitPath` TEXT NOT NULL, PRIMARY KEY(`widgetId`))");
    // The key is widgetId with configProperty, so a widget can have many fonts but only one for
    // each config property.
    db.execSQL("CREATE TABLE IF NOT EXISTS `fonts` (`widgetId` INTEGER NOT NULL, `configProperty` TEXT NOT NULL, `type` TEXT NOT NULL, `family` TEXT NOT NULL, `fontId` TEXT, PRIMARY KEY(`widgetId`, `configProperty`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `base_templates` (`id` INTEGER NOT NULL, `html` TEXT NOT NULL, PRIMARY KEY(`id`))");
    // widget_base_template is keyed by id, and WidgetBaseTemplateDao_Impl reads just one row of
    // it.
    db.execSQL("CREATE TABLE IF NOT EXISTS `widget_base_template` (`id` INTEGER NOT NULL, `mode` TEXT NOT NULL, `baseWidgetJsUrl` TEXT NOT NULL, `baseTemplateLastHash` TEXT NOT NULL, `hasNext` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }

  @Override
  public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
    // IF EXISTS keeps the drop from failing when a table was never created.
    db.execSQL("DROP TABLE IF EXISTS `stories`");
    db.execSQL("DROP TABLE IF EXISTS `seen`");
    db.execSQL("DROP TABLE IF EXISTS `presentation`");
    db.execSQL("DROP TABLE IF EXISTS `widgets`");
    db.execSQL("DROP TABLE IF EXISTS `configurations`");
    db.execSQL("DROP TABLE IF EXISTS `adConfigs`");
    db.execSQL("DROP TABLE IF EXISTS `fonts`");
    db.execSQL("DROP TABLE IF EXISTS `base_templates`");
    db.execSQL("DROP TABLE IF EXISTS `widget_base_template`");
    // The drop callbacks run only after every table is gone. A null list means no callback was
    // registered.
    final List<? extends RoomDatabase.Callback> _callbacks = StorifymeDatabase_Impl.getDropCallbacks(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onDestructiveMigration(db);
      }
    }
  }

  @Override
  public void onCreate(@NonNull final SupportSQLiteDatabase db) {
    // The helper calls this after createAllTables, so the create callbacks find the tables already
    // in place.
    final List<? extends RoomDatabase.Callback> _callbacks = StorifymeDatabase_Impl.getCreateCallbacks(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onCreate(db);
      }
    }
  }

  @Override
  public void onOpen(@NonNull final SupportSQLiteDatabase db) {
    // The connection is stored first. The invalidation tracker is then set up on db, and the open
    // callbacks run last.
    StorifymeDatabase_Impl.setDatabase(database, db);
    StorifymeDatabase_Impl.initInvalidationTracker(database, db);
    final List<? extends RoomDatabase.Callback> _callbacks = StorifymeDatabase_Impl.getOpenCallbacks(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onOpen(db);
      }
    }
  }

  @Override
  public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
    // This drops the FTS sync triggers before a migration. None of the nine tables above is
    // created as an FTS table.
    DBUtil.dropFtsSyncTriggers(db);
  }

  @Override
  public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
  }

  @NonNull
  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
    // The result is always valid, and none of the tables in db is compared with the schema.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
