/*
 * An observable current zip code plus a suspending way to change it.
 */
package com.zalrelio.marketplace.common.zip_code.domain

import kotlinx.coroutines.flow.StateFlow

interface ZipCodeRepository {
    val zipCode: StateFlow<String>
    suspend fun update(zipCode: String)
}
