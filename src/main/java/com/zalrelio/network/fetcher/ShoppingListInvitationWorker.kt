/*
 * Joins a shared shopping list by sending the pending Invite code and list id to the KlAuthApi
 * invitation endpoint within the DefaultFetcher flow. derivedCall returns a handler with two
 * steps: call builds the API client and creates the request, and handleResponse receives its
 * response. Only a successful response makes the invited list the current shopping list,
 * invalidates the cached items and clears Invite. Any other response does nothing, so Invite keeps
 * its code and list.
 */
package com.zalrelio.network.fetcher

import android.content.Context
import android.util.Log
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingItemCache_
import com.zalrelio.common.model.shoppingList.Invite
import com.zalrelio.network.api.services.KlAuthApi
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvokerResponseHandler
import retrofit2.Call
import retrofit2.Response

class ShoppingListInvitationWorker(context: Context) : DefaultFetcher<Unit>(context) {
    override suspend fun derivedCall(): RestInvokerResponseHandler<Unit> {
        return object : RestInvokerResponseHandler<Unit> {
            override suspend fun call(restApiFactory: RestApiFactory): Call<Unit> {
                val api = restApiFactory.createClientApi(KlAuthApi::class.java)
                // Invite is a shared object, so the code and list sent are whatever it holds when
                // call runs.
                return api.useInvitationCode(Invite.code, Invite.list)
            }

            override suspend fun handleResponse(response: Response<Unit>) {
                when {
                    response.isSuccessful -> {
                        // Invite.list must be read before Invite.clearData runs, so these three
                        // steps must stay in this order.
                        SettingsPersister_.getInstance_(context).shoppingListId = Invite.list
                        ShoppingItemCache_.getInstance_(context).invalidateCache()
                        Invite.clearData()
                        Log.d(TAG, "Successfully joined shopping list.\n ${response.message()}")
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = ShoppingListInvitationWorker::class.java.simpleName
    }
}
