package com.calbedex.android_sdk.repository

import com.calbedex.android_sdk.network.http.HttpService

/**
 * Initializer of a lazy HttpService: hands out the shared instance.
 */
internal object HttpServiceFactory : () -> HttpService {
    override fun invoke(): HttpService = HttpService.INSTANCE
}
