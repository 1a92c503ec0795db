/*
 * View holder for section header rows: it inflates the header binding without attaching it to the
 * parent, and bind hands that binding to the caller's block, which fills it.
 */
package com.zalrelio.profile.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrelio.profile.databinding.ProfileSectionHeaderItemBinding
import com.zalrelio.ui.baserecyclerview.BaseItem
import com.zalrelio.ui.baserecyclerview.BaseViewHolder

class MainHeaderViewHolder(parent: ViewGroup) :
  BaseViewHolder<BaseItem>(
    ProfileSectionHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
  ) {
  override fun bind(block: (binding: ViewBinding) -> Unit) {
    block(binding)
  }
}
