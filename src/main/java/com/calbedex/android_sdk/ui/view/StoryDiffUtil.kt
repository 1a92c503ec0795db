/*
 * Tells DiffUtil how two story lists differ: rows match by story id, and a matched row counts as
 * changed when its StoryWithSeen values are not equal, so a seen-flag change updates the row
 * instead of replacing it.
 */
package com.calbedex.android_sdk.ui.view

import androidx.recyclerview.widget.DiffUtil
import com.calbedex.android_sdk.db.relation.StoryWithSeen

class StoryDiffUtil(private val oldList: List<StoryWithSeen>, private val newList: List<StoryWithSeen>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].story.id == newList[newItemPosition].story.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

}
