/*
 * One sub-menu row: label string resource, the view id assigned to its row, and its click handler.
 */
package com.zalrelio.more.sub

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.zalrelio.more.MoreItem

data class SubItem(
        @StringRes val stringId: Int,
        @IdRes val viewId: Int,
        val clickListener: View.OnClickListener
) : MoreItem
