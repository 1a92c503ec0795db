package com.calbedex.android_sdk

/**
 * Used to process event callbacks
 */
open class CalbedexMeStoriesSliderEventListener {

    /**
     * Callback to show a notification
     */
    open fun showNotification(title: String, message: String?, duration: Double) {}

}
