package com.zalrelio.network.fetcher.base

import android.content.Context

abstract class CblFetcher<DTO>(
    context: Context
) : BaseFetcher<DTO, DTO>(context) {

    /**
     * A single object is wrapped in a one-element list so persist always receives a list. A wrong
     * shape throws ClassCastException here.
     */
    override suspend fun mapTo(list: Boolean, type: DTO?): DTO? {
        val mapOfMap: List<Map<String, Any?>>
        if (!list) {
            // A null type with list false throws NullPointerException here, so the call fails
            // before persist could remove any stored documents.
            mapOfMap = listOf(type as Map<String, Any?>)
        } else {
            mapOfMap = type as List<Map<String, Any?>>
        }
        return persist(mapOfMap)
    }

    abstract suspend fun persist(type: List<Map<String, Any?>>): DTO?
}
