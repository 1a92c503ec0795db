/*
 * Wraps any view so that MoreView adds it to its custom area.
 */
package com.zalrelio.more.custom

import android.view.View
import com.zalrelio.more.MoreItem

data class CustomItem(val view: View) : MoreItem
