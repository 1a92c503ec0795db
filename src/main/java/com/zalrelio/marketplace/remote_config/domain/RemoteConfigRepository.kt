package com.zalrelio.marketplace.remote_config.domain

/**
 * Resolves A/B test keys to a boolean switch.
 */
interface RemoteConfigRepository {

    fun getAbKeyResult(abKey: AbKey): Boolean
}
