/*
 * Redeems a stored invitation through the auth API and, when the server accepts it, refreshes
 * shopping lists once and switches to the invited list. The worker hands DefaultFetcher a handler
 * whose call method builds the request from the shared Invite holder and whose handleResponse
 * reacts to the result, so Invite must still hold its data until that response is handled.
 */
package com.zalrelio.shoppinglist.sync

import android.content.Context
import android.util.Log

import com.zalrelio.common.model.shoppingList.Invite
import com.zalrelio.network.api.services.KlAuthApi
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvokerResponseHandler
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository

import retrofit2.Call
import retrofit2.Response

class ShoppingListV2InvitationWorker(context: Context, private val shoppingListV2Repository: ShoppingListV2Repository, private val shoppingListV2SingleSync: ShoppingListV2SingleSync) :
        DefaultFetcher<Unit>(context) {

    override suspend fun derivedCall(): RestInvokerResponseHandler<Unit> {
        return object : RestInvokerResponseHandler<Unit> {
            override suspend fun call(restApiFactory: RestApiFactory): Call<Unit> {
                Log.i("ShoppingListV2Sync", "ShoppingList invitation sync started")
                val klAuthApi = restApiFactory.createClientApi(KlAuthApi::class.java)
                return klAuthApi.useInvitationCode(Invite.code, Invite.list)
            }

            /**
             * On an unsuccessful response nothing is changed, so Invite keeps its code and list.
             */
            override suspend fun handleResponse(call: Response<Unit>) {
                Log.i("ShoppingListV2Sync", "ShoppingList invitation sync wasSuccessful=${call.isSuccessful}")

                if (call.isSuccessful) {
                    shoppingListV2SingleSync.invoke()
                    Invite.list?.apply { shoppingListV2Repository.setCurrentShoppingListId(this) }
                    // Cleared last, because the line above still reads Invite.list.
                    Invite.clearData()
                }
            }
        }
    }
}
