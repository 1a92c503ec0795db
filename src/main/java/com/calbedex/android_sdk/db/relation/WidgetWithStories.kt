/*
 * Pairs an optional widget and its config with the stories whose widgetId matches the widget id.
 */
package com.calbedex.android_sdk.db.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.calbedex.android_sdk.network.model.WidgetBaseTemplate

data class WidgetWithStories(
    @Embedded val widgetWithConfig: WidgetWithConfig? = null,

    @Relation(
        parentColumn = "id",
        entityColumn = "widgetId",
    )
    val stories: List<StoryWithSeen> = listOf(),

    val widgetBaseTemplate: WidgetBaseTemplate?,
)
