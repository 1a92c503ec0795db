package com.zalrelio.privatra.ui.profile

/**
 * Possible account states.
 */
enum class PrivaTraAccountState {
    /**
     * Never emitted by PrivaTraAccountRepository, which uses null before the first check.
     */
    Unknown,
    Unregistered,
    Registered,
    FullAccount
}
