/*
 * Wraps SessionIdFetcher so a caller can suspend until it returns a Result holding a CookieEntity.
 */
package com.zalrelio.marketplace.network.service

import android.content.Context
import com.zalrelio.marketplace.persistence.dto.CookieEntity
import com.zalrelio.network.fetchAsync
import com.zalrelio.network.fetcher.base.Result
import z.b_2
import org.androidannotations.api.KotlinOpen

@KotlinOpen
open class SessionIdService(private val context: Context) {

    /**
     * Builds a new fetcher for each call and passes options through unchanged; null is the
     * default.
     */
    open suspend fun fetchSession(options: b_2? = null): Result<CookieEntity> {
        return SessionIdFetcher(context, options).fetchAsync()
    }
}
