package com.zalrelio.umbrella.entities

/**
 * The signed-in user's phone number and e-mail address, the data the breach check looks for.
 * Written from its callers.
 */
data class AccountInfo(
    val phoneNumber: String,
    val emailAddress: String,
)
