/*
 * Section header row holding a title string resource; its item type defaults to the header layout
 * id.
 */
package com.zalrelio.profile.main

import androidx.annotation.StringRes
import com.zalrelio.profile.R
import com.zalrelio.ui.baserecyclerview.BaseItem

data class MainHeaderItem(@StringRes val title: Int, override val itemType: Int = R.layout.profile_section_header_item) : BaseItem
