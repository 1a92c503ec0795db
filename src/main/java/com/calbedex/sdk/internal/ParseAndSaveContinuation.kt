package com.calbedex.sdk.internal

import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.entity.ConfigurationEntity
import com.calbedex.android_sdk.db.entity.Font
import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity
import com.calbedex.android_sdk.db.entity.WidgetEntity
import com.calbedex.android_sdk.repository.StoriesRepository

/**
 * Saves a parsed widget response: the widget, its configuration and stories, then the optional
 * base template, ads configuration and fonts.
 * @see StoriesRepository.parseAndSaveResponse
 */
internal class ParseAndSaveContinuation(
  val repository: StoriesRepository,
  val widget: WidgetEntity,
  val configuration: ConfigurationEntity,
  val stories: List<StoryEntity>,
  val baseTemplate: WidgetBaseTemplateEntity?,
  val adsConfig: AdsConfigEntity?,
  val fonts: List<Font>?
) {

  /**
   * Returns null when there are no fonts and Unit otherwise, so callers can tell whether fonts
   * were saved.
   */
  suspend fun invoke(): Unit? {
    // The widget is inserted before its configuration and stories, which are tied to widget.id.
    repository.database.widgetsDao().insert(widget)
    repository.database.widgetsDao().insert(configuration)
    // Stories are stored under this widget's id, with the repository's current tags and content
    // type.
    repository.database.storiesDao().insertStories(widget.id, stories, repository.getTags(), repository.getContentType())
    // The base template, ads configuration and fonts are optional and are skipped when null.
    if (baseTemplate != null) {
      repository.database.widgetBaseTemplateDao().insert(baseTemplate)
    }
    if (adsConfig != null) {
      repository.database.widgetsDao().insert(adsConfig)
    }
    // Without fonts the lambda yields null instead of Unit
    if (fonts == null) {
      return null
    }
    repository.database.widgetsDao().insert(fonts)
    return Unit
  }
}
