/*
 * Records that a story was presented: it stores a PresentationEntity for the story id through the
 * activity's repository, then publishes that same entity on EventBus.
 */
package com.calbedex.android_sdk.ui.slider

import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.ui.event.EventBus

internal class MarkPresentationCoroutine(private val storyId: Long, private val activity: CalbedexMeHandlerActivity) {
    suspend operator fun invoke() {
        PresentationEntity(storyId).let { presentation ->
            activity.storiesRepository.insertPresentation(presentation)
            EventBus.notifyStoryPresented(presentation)
        }
    }
}
