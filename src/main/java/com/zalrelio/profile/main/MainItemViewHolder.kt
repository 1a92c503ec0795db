/*
 * View holder for main item rows: it inflates the main item binding without attaching it to the
 * parent, and bind runs the caller's block on that binding.
 */
package com.zalrelio.profile.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrelio.profile.databinding.ProfileMainItemViewBinding
import com.zalrelio.ui.baserecyclerview.BaseItem
import com.zalrelio.ui.baserecyclerview.BaseViewHolder

class MainItemViewHolder(parent: ViewGroup) : BaseViewHolder<BaseItem>(
  ProfileMainItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
  override fun bind(block: (ViewBinding) -> Unit) {
    block(binding)
  }
}
