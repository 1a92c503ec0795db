/*
 * Writes a widget with its configuration, fonts and ads settings, and each insert replaces any
 * conflicting row. Reads back the stored data for one widget.
 */
package com.calbedex.android_sdk.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.db.entity.Font
import com.calbedex.android_sdk.db.entity.WidgetEntity
import com.calbedex.android_sdk.db.relation.WidgetWithConfig

@Dao
abstract class WidgetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = WidgetEntity::class)
    abstract suspend fun insert(widgetEntity: WidgetEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = ConfigurationEntity::class)
    abstract suspend fun insert(configurationEntity: ConfigurationEntity)

    /**
     * Fonts are keyed by widgetId and configProperty, so a repeated pair replaces the earlier
     * font.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = Font::class)
    abstract suspend fun insert(fonts: List<Font>)

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = AdsConfigEntity::class)
    abstract suspend fun insert(adsConfigEntity: AdsConfigEntity)

    /**
     * All four columns must match. In SQL, = is never true against NULL, so a null tags or
     * accountId argument matches no row.
     */
    @Query("SELECT * FROM widgets WHERE id=:widgetId AND tags=:tags " +
            "AND contentType=:contentType AND accountId=:accountId")
    /**
     * Returns null when no widget matches.
     */
    @Transaction
    abstract suspend fun getWidgetWithConfig(
        widgetId: Long, tags: String?,
        contentType: String, accountId: String?
    ): WidgetWithConfig?

    @Query("SELECT * FROM adConfigs WHERE widgetId=:widgetId")
    @Transaction
    abstract suspend fun getAdsConfig(widgetId: Long): AdsConfigEntity?
}
