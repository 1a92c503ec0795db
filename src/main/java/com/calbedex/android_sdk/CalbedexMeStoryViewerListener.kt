/*
 * Viewer callbacks with empty default bodies, so implementers may skip either one.
 */
package com.calbedex.android_sdk

import com.calbedex.android_sdk.db.entity.StoryEntity

interface CalbedexMeStoryViewerListener {
    fun onStoryViewerClosed() {}
    fun onStorySelected(storyEntity: StoryEntity, position: Int) {}
}
