package com.zalrelio.marketplace.util

import android.view.Window
import android.view.WindowManager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * While the observed screen is started, the window resizes for the keyboard (so a web form's
 * fields stay visible); the previous soft input mode comes back when it stops.
 */
class InputModeLifecycleHelper(private val window: Window?) : DefaultLifecycleObserver {

    private var previousMode: Int? = null

    override fun onStart(owner: LifecycleOwner) {
        window?.let {
            previousMode = it.attributes.softInputMode
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        previousMode?.let { window?.setSoftInputMode(it) }
        previousMode = null
    }
}
