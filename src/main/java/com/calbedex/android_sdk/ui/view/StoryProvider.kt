/*
 * Lambda-friendly lookup of the story at an index, which may return null.
 */
package com.calbedex.android_sdk.ui.view

import com.calbedex.android_sdk.db.relation.StoryWithSeen

internal fun interface StoryProvider {
  fun getStoryAtIndex(index: Int): StoryWithSeen?
}
