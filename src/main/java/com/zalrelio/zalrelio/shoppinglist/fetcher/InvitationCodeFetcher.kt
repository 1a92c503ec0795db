/*
 * Fetches a shopping list's invitation code as a raw ResponseBody by giving DefaultFetcher an
 * invoker that calls KlAuthApi.getInvitationCode for the list id passed at construction.
 */
package com.zalrelio.zalrelio.shoppinglist.fetcher

import android.content.Context

import com.zalrelio.network.api.services.KlAuthApi
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.SuspendRestInvoker

import okhttp3.ResponseBody

/**
 * Remote fetcher which retrieves the invitation code of a shopping list from the backend
 */
class InvitationCodeFetcher(context: Context, private val listId: String) : DefaultFetcher<ResponseBody>(context) {

    /**
     * A new invoker object is created on every derivedCall; the literal true is passed unchanged
     * as the second argument.
     */
    override suspend fun derivedCall(): SuspendRestInvoker<ResponseBody> = object : SuspendRestInvoker<ResponseBody> {
        override suspend fun invoke(factory: RestApiFactory): ResponseBody? {
            return factory.createClientApi<KlAuthApi>(KlAuthApi::class.java).getInvitationCode(listId, true)
        }
    }
}
