/*
 * Runs one ads request for a collector. It emits Loading first, then calls the HTTP service with
 * the repository's widget id and the given ads config. It then turns the request status into one
 * more Success, Error or Loading result.
 */
package com.calbedex.android_sdk.repository

import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.network.RequestStatus
import com.calbedex.android_sdk.network.model.AdsResponse
import com.calbedex.android_sdk.repository.exceptions.NetworkLoadException
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow to fetch new ads from the network.
 */
internal suspend fun FlowCollector<Result<AdsResponse>>.AdsFetchFlow(repository: StoriesRepository, adsConfig: AdsConfigEntity) {
    emit(Result.Loading())

    val apiResult = repository.httpService.getAds(repository.widgetId, adsConfig)

    when (apiResult.status) {
        RequestStatus.SUCCESS -> {
            // A successful status with null data emits nothing after the first Loading.
            apiResult.data?.also {
                emit(Result.Success(it))
            }
        }

        RequestStatus.FAILED -> {
            emit(Result.Error(apiResult.error ?: NetworkLoadException()))
        }

        RequestStatus.LOADING -> {
            emit(Result.Loading())
        }
    }
}
