package com.calbedex.android_sdk.ui.view

import androidx.recyclerview.widget.DiffUtil
import com.calbedex.android_sdk.db.relation.StoryWithSeen

/**
 * Stories are matched by story id, so a seen-state change on the same story shows as a content
 * change, not a remove and insert.
 */
val diffUtil2: DiffUtil.ItemCallback<StoryWithSeen> = object : DiffUtil.ItemCallback<StoryWithSeen>() {
    override fun areItemsTheSame(oldItem: StoryWithSeen, newItem: StoryWithSeen): Boolean {
        val oItemId = oldItem.story.id
        val nItemId = newItem.story.id
        return oItemId == nItemId
    }

    override fun areContentsTheSame(oldItem: StoryWithSeen, newItem: StoryWithSeen): Boolean {
        // Relies on equals of StoryWithSeen, so any changed field, including the seen state,
        // triggers a rebind.
        return oldItem == newItem
    }
}
