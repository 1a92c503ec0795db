/*
 * Inflates ProfileSubItemViewBinding with attachToRoot false, leaving RecyclerView to add the row.
 * bind hands that binding to the caller's block, which fills in the views.
 */
package com.zalrelio.profile.sub

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrelio.profile.databinding.ProfileSubItemViewBinding
import com.zalrelio.ui.baserecyclerview.BaseItem
import com.zalrelio.ui.baserecyclerview.BaseViewHolder

class SubItemViewHolder(parent: ViewGroup) : BaseViewHolder<BaseItem>(
    ProfileSubItemViewBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) {

    override fun bind(block: (ViewBinding) -> Unit) = block.invoke(binding)
}
