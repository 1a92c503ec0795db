/*
 * Stores a widget base template entity and reads the first row back. The row is mapped onto the
 * network model WidgetBaseTemplate rather than onto the entity type.
 */
package com.calbedex.android_sdk.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity
import com.calbedex.android_sdk.network.model.WidgetBaseTemplate

@Dao
abstract class WidgetBaseTemplateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = WidgetBaseTemplateEntity::class)
    abstract suspend fun insert(baseTemplate: WidgetBaseTemplateEntity)

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM widget_base_template LIMIT 1")
    abstract suspend fun get(): WidgetBaseTemplate?
}
