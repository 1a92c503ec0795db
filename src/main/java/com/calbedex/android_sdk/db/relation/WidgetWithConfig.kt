/*
 * Room loads a widget row together with the rows whose widgetId equals that widget's id.
 */
package com.calbedex.android_sdk.db.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.db.entity.Font
import com.calbedex.android_sdk.db.entity.WidgetEntity

data class WidgetWithConfig(
    @Embedded val widget: WidgetEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "widgetId",
    )
    val configuration: ConfigurationEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "widgetId",
    )
    val adsConfig: AdsConfigEntity?,

    @Relation(
        parentColumn = "id",
        entityColumn = "widgetId",
    )
    val fonts: List<Font>,
)
