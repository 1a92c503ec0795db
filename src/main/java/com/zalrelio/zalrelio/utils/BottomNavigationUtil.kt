/*
 * Caps how many text lines the labels of every bottom-navigation menu item may use, setting both
 * the small and the large label view of each item.
 */
package com.zalrelio.zalrelio.utils

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrelio.zalrelio.R

object BottomNavigationUtil {

    fun setMaxLines(bottomNavigationView: BottomNavigationView, maxLines: Int) {
        for (i in 0 until bottomNavigationView.menu.size()) {
            // Item views are looked up by menu item id, and each one must contain both label
            // TextViews, since maxLines is assigned directly on what findViewById returns.
            val itemView = bottomNavigationView.findViewById<View>(bottomNavigationView.menu.getItem(i).itemId)
            itemView.findViewById<TextView>(R.id.navigation_bar_item_small_label_view).maxLines =
                maxLines
            itemView.findViewById<TextView>(R.id.navigation_bar_item_large_label_view).maxLines =
                maxLines
        }
    }

}
