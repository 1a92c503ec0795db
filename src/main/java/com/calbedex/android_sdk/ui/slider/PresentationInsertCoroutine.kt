package com.calbedex.android_sdk.ui.slider

import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.ui.event.EventBus

/**
 * Inserts the story presentation into the database and notifies the event bus.
 */
internal class PresentationInsertCoroutine(
    private val storyId: Long,
    private val viewer: StoryViewer,
) {
    /**
     * The event bus is notified only after insertPresentation returns. If the insert throws, no
     * notification is sent.
     */
    suspend fun run() {
        val presentationEntity = PresentationEntity(storyId)
        viewer.storiesRepository.insertPresentation(presentationEntity)
        EventBus.notifyStoryPresented(presentationEntity)
    }
}
