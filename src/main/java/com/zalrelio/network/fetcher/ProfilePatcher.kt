/*
 * Builds a request that sends a ProfileBody holding the store id through KlUserApi.createProfile.
 * The request carries two validators: one requires the user to be logged in according to
 * DefaultOAuthManager, and the other requires a non-null storeId. Each failing validator logs why
 * and returns null as its error.
 */
package com.zalrelio.network.fetcher

import android.content.Context
import android.util.Log
import com.zalrelio.common.model.ProfileBody
import com.zalrelio.network.api.services.KlUserApi
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvokerWithValidator
import com.zalrelio.network.rest.Validator
import zalrelio.com.accountkit.oauth.DefaultOAuthManager
import retrofit2.Call

/**
 * storeId may be null; call() still wraps it in ProfileBody unchanged, so the null check lives
 * only in validators().
 */
class ProfilePatcher(context: Context, private val storeId: String?) : DefaultFetcher<ProfileBody>(context) {

    companion object {
        internal val TAG = ProfilePatcher::class.java.name
    }

    override suspend fun derivedCall() : RestInvokerWithValidator<ProfileBody> = object : RestInvokerWithValidator<ProfileBody> {
        override suspend fun call(factory: RestApiFactory): Call<ProfileBody> {
            return factory.createClientApi(KlUserApi::class.java).createProfile(ProfileBody(storeId))
        }

        override fun validators(): List<Validator> {
            return listOf(object : Validator {
                override val validate: Boolean
                    get() = DefaultOAuthManager.getInstance(context).isLoggedIn
                override val onError: Throwable?
                    get() {
                        Log.i(TAG, "Can't update profile when not logged in")
                        // No Throwable is produced, so this failure shows up only as the log line.
                        return null
                    }
            }, object : Validator {
                override val validate: Boolean
                    get() = storeId != null
                override val onError: Throwable?
                    get() {
                        Log.i(TAG, "Can't update profile when storeid is null")
                        return null
                    }
                })
        }
    }
}
