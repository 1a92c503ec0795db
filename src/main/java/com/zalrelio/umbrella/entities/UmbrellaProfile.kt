package com.zalrelio.umbrella.entities

/**
 * The leaks found for the signed-in user's data. Written from its callers.
 */
data class UmbrellaProfile(
    val profileItems: List<UmbrellaProfileItem>,
)
