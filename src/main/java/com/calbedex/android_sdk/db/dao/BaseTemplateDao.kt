/*
 * Stores a single base template row and reads one back, replacing any row that has the same id.
 */
package com.calbedex.android_sdk.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calbedex.android_sdk.db.entity.BaseTemplate

@Dao
abstract class BaseTemplateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = BaseTemplate::class)
    abstract suspend fun insert(baseTemplate: BaseTemplate)

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM base_templates LIMIT 1")
    abstract suspend fun get(): BaseTemplate?
}
