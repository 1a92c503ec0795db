package com.zalrelio.privatra.ui.profile

/**
 * Ui State for [PrivaTraProfileFragment]
 */
data class PrivaTraProfileState(
    val accountName: String,
    val accountId: String,
    val accountState: PrivaTraAccountState,
)
