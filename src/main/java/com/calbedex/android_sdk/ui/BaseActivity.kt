package com.calbedex.android_sdk.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the SDK's screens.
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Closes the screen with its exit transition.
     */
    open fun closeActivity() {
        supportFinishAfterTransition()
    }
}
