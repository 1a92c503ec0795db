package com.calbedex.sdk.internal

import com.calbedex.android_sdk.db.relation.WidgetWithConfig
import com.calbedex.android_sdk.repository.StoriesRepository

/**
 * Continuation state of a `suspend fun`.
 * @see StoriesRepository.loadFromDatabase
 */
internal class LoadFromDatabaseContinuation(
  val repository: StoriesRepository,
  var savedRepository: StoriesRepository? = null,
  var widget: WidgetWithConfig? = null,
  var stories: List<*>? = null,
  var result: Any? = null,
  var label: Int = 0
)
