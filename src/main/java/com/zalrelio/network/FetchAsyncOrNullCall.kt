package com.zalrelio.network

import com.zalrelio.network.fetcher.base.BaseFetcher

/**
 * Maps the given entity through the fetcher.
 *
 * @param DTO The type of the output.
 * @param entity The entity to map.
 */
suspend inline fun <reified DTO : Any> BaseFetcher<DTO, *>.fetchAsyncOrNullCall(entity: DTO?) = mapTo(true, entity)
