package com.zalrelio.ui.facade

/**
 * Tells the screens waiting for a login how it ended.
 */
interface LoginNotificationProviderFacade {

    fun sendLoginCanceled()
}
