package com.zalrelio.common.pushnotification

/**
 * Constant names are sent as text in push event request bodies.
 */
enum class PushProvider {

    // if device is using the emui push-notification service
    EMUI,

    // if device is using android push-notifications service
    ANDROID
}
