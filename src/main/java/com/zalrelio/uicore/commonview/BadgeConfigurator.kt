/*
 * A contract for setting up a BadgeIconLayout and for undoing that setup on removal; both
 * arguments may be null.
 */
package com.zalrelio.uicore.commonview

import android.content.Context
import com.zalrelio.ui.layout.BadgeIconLayout

interface BadgeConfigurator {

    fun configure(context: Context?, badgeIconLayout: BadgeIconLayout?)

    fun onRemove(context: Context?, badgeIconLayout: BadgeIconLayout?)
}
