/*
 * Singleton that forwards story closed, seen and presented events to every registered StoriesView
 * in registration order, holding strong references until removeObserver.
 */
package com.calbedex.android_sdk.ui.event

import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.ui.view.StoriesView

internal object EventBus {
    /**
     * A plain list, so a view added twice gets each event twice, and one remove drops only one
     * entry.
     */
    private val observers = mutableListOf<StoriesView>()

    fun addObserver(view: StoriesView) {
        observers.add(view)
    }

    fun removeObserver(view: StoriesView) {
        observers.remove(view)
    }

    fun notifyStoryClosed(widgetId: Long, storyId: Long) {
        observers.forEach { it.storyClosed(widgetId, storyId) }
    }

    fun notifyStorySeen(seenEntity: SeenEntity) {
        observers.forEach { it.markStoryAsSeen(seenEntity) }
    }

    fun notifyStoryPresented(presentationEntity: PresentationEntity) {
        observers.forEach { it.markStoryAsPresented(presentationEntity) }
    }
}
