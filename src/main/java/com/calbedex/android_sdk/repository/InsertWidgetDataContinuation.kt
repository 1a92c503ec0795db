/*
 * Writes one widget's fetched data into the local database through the widgets, stories and
 * base-template DAOs, one call after another in a fixed order.
 */
package com.calbedex.android_sdk.repository

import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.db.entity.Font
import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity
import com.calbedex.android_sdk.db.entity.WidgetEntity

/**
 * Inserts the widget, its configuration and stories, and the optional base template, ads configuration and fonts.
 */
internal suspend fun StoriesRepository.insertWidgetData(
    widgetEntity: WidgetEntity,
    configurationEntity: ConfigurationEntity,
    stories: List<StoryEntity>,
    widgetBaseTemplateEntity: WidgetBaseTemplateEntity?,
    adsConfigEntity: AdsConfigEntity?,
    fonts: List<Font>?
) {
    database.widgetsDao().insert(widgetEntity)
    database.widgetsDao().insert(configurationEntity)
    // Stories are stored under widgetEntity.id, together with the repository's current values from
    // getTags() and getContentType().
    database.storiesDao().insertStories(widgetEntity.id, stories, getTags(), getContentType())
    // A null optional part is skipped rather than written. A null fonts list writes nothing, while
    // an empty list is still passed to the DAO.
    widgetBaseTemplateEntity?.let { database.widgetBaseTemplateDao().insert(widgetBaseTemplateEntity) }
    adsConfigEntity?.let { database.widgetsDao().insert(adsConfigEntity) }
    fonts?.let { database.widgetsDao().insert(fonts) }
}
