package com.zalrelio.privatra.ui

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's Bluecode activity: the frame its screens are shown in, and the toolbar's parent
 * view with whether the toolbar shows.
 */
abstract class ToolbarActivity : AppCompatActivity() {
    abstract val rootFrame: Int

    abstract val toolbarParentView: ViewGroup?

    abstract val isToolbarVisible: Boolean
}
