package com.zalrelio.uicore.commonview.notification

/**
 * Told when the user closes an [InfoView] with its close icon.
 */
interface InfoViewCallback {
    fun onCloseAction()
}
