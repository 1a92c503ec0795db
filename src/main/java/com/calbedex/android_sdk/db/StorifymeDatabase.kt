/*
 * Room database that stores stories, seen markers, presentations, widgets, configuration, ads
 * config, fonts and templates, with registered converters for the column types Room cannot store
 * directly. getDatabase lazily builds one process-wide instance. Callers then reach the tables
 * through the four DAO accessors.
 */
package com.calbedex.android_sdk.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.calbedex.android_sdk.db.converter.DateConverter
import com.calbedex.android_sdk.db.converter.LiveLabelPositionConverter
import com.calbedex.android_sdk.db.converter.StoryTextPositionConverter
import com.calbedex.android_sdk.db.converter.StringListConverter
import com.calbedex.android_sdk.db.converter.StringMapConverter
import com.calbedex.android_sdk.db.converter.TextAlignConverter
import com.calbedex.android_sdk.db.converter.TitleAlignConverter
import com.calbedex.android_sdk.db.converter.WidgetTypeOrientationConverter
import com.calbedex.android_sdk.db.dao.BaseTemplateDao
import com.calbedex.android_sdk.db.dao.StoriesDao
import com.calbedex.android_sdk.db.dao.WidgetBaseTemplateDao
import com.calbedex.android_sdk.db.dao.WidgetDao
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.entity.BaseTemplate
import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.db.entity.Font
import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity
import com.calbedex.android_sdk.db.entity.WidgetEntity
import unnamed.CalbedexMeLogger

/**
 * A schema change to any of these entities needs a higher version. No migrations are added below,
 * so both fallbacks recreate the database on an upgrade or a downgrade, and the cached rows are
 * dropped.
 */
@Database(
    entities = [
        StoryEntity::class,
        SeenEntity::class,
        PresentationEntity::class,
        WidgetEntity::class,
        ConfigurationEntity::class,
        AdsConfigEntity::class,
        Font::class,
        BaseTemplate::class,
        WidgetBaseTemplateEntity::class,
    ],
    version = 34,
    exportSchema = true,
)
/**
 * These converters apply to every entity and DAO in this database, so each converted type needs
 * both a read and a write function here.
 */
@TypeConverters(
    DateConverter::class,
    LiveLabelPositionConverter::class,
    StoryTextPositionConverter::class,
    TextAlignConverter::class,
    TitleAlignConverter::class,
    WidgetTypeOrientationConverter::class,
    StringListConverter::class,
    StringMapConverter::class,
)
abstract class StorifymeDatabase : RoomDatabase() {
    companion object {
        /**
         * Volatile so that a thread reading outside the lock sees an instance fully published by
         * another thread.
         */
        @Volatile
        private var INSTANCE: StorifymeDatabase? = null

        fun getDatabase(context: Context): StorifymeDatabase {
            // Double-checked locking: the unlocked read is the fast path. The second check inside
            // the lock stops two threads that both saw null from building two databases.
            val database = INSTANCE ?: synchronized(this) {
                // The application context keeps the singleton from holding an Activity. The fixed
                // file name keeps data across launches.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    StorifymeDatabase::class.java,
                    "storifyme_db"
                )
                    .fallbackToDestructiveMigrationOnDowngrade()
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
            // After the block INSTANCE and database refer to the same object, so this logs what is
            // returned.
            CalbedexMeLogger.logDebug("Database: $INSTANCE")
            return database
        }
    }

    /**
     * Room generates the implementations of these abstract accessors.
     */
    abstract fun storiesDao(): StoriesDao

    abstract fun widgetsDao(): WidgetDao

    abstract fun widgetBaseTemplateDao(): WidgetBaseTemplateDao

    abstract fun baseTemplateDao(): BaseTemplateDao
}
