/*
 * Holds a name paired with its value, both non-null strings.
 */
package com.zalrelio.umbrella.loading.datasources.network

data class UmbrellaMaskedValueResponse(
    val name: String,
    val value: String
)
