package com.zalrelio.network

import com.zalrelio.network.fetcher.base.BaseFetcher

/**
 * Maps the given value through the fetcher.
 *
 * @param DTO The type of the output.
 * @param value The value to map.
 */
suspend inline fun <reified DTO : Any> BaseFetcher<DTO, *>.fetchAsyncCall(value: DTO?) = mapTo(true, value)
