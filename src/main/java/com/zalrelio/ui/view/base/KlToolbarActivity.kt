/*
 * Contract for exposing a toolbar's parent view and its visibility.
 */
package com.zalrelio.ui.view.base

import android.view.ViewGroup

interface KlToolbarActivity {
    fun getToolbarParentView(): ViewGroup?
    fun isToolbarVisible(): Boolean
}
