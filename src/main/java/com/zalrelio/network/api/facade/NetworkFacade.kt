/*
 * Connects the app's network requests to CoreFacade. After injection, the singleton registers with
 * the process lifecycle and assigns four suspend-call delegates on CoreFacade: country config,
 * offers, device registration and push events. Each delegate builds a fetcher or worker, runs it
 * through fetchAsync or RestCaller_, and reduces the Result to a value, null or Unit. Assigning a
 * delegate sends nothing; only calling the returned suspend function does. Separately, each
 * process resume attaches a store-id observer whose emissions patch the profile on an IO coroutine
 * and log the outcome on the main thread.
 */
package com.zalrelio.network.api.facade

import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.common.facade.Delegate
import com.zalrelio.common.model.ProfileBody
import com.zalrelio.common.model.countryConfig.CountryConfigResultEntity
import com.zalrelio.common.model.offer.OfferJoinEntity
import com.zalrelio.network.fetcher.CountryConfigFetcher
import com.zalrelio.network.fetcher.DeviceRegistrationWorker
import com.zalrelio.network.fetcher.OffersFetcher
import com.zalrelio.network.fetcher.ProfilePatcher
import com.zalrelio.network.fetcher.PushEventWorker
import com.zalrelio.network.fetchAsync
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.RestCaller_
import com.zalrelio.util.isReadyForInvocation
import com.zalrelio.util.logging.RemoteLogger
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext
import retrofit2.Response

@EBean(scope = EBean.Scope.Singleton)
class NetworkFacade : DefaultLifecycleObserver {

    @RootContext lateinit var context: Context
    @Bean lateinit var coreFacade: CoreFacade
    @Bean protected lateinit var settingsPersister: SettingsPersister
    @Bean protected lateinit var remoteLogger: RemoteLogger

    /**
     * Built at construction, but the mapper's getters read coreFacade only when onResume touches
     * them, which is after injection.
     */
    private val mutableLiveDataObserver = listOf(
        observeStoreId()
    )

    @AfterInject
    protected fun afterInject() {

        // Registration makes onResume fire each time the whole process returns to the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        requestConfig()
        fetchOffers()
        deviceRegistrationCall()
        pushEventCall()
    }

    override fun onResume(owner: LifecycleOwner) {
        mutableLiveDataObserver.forEach {
            // The observer getter returns a new Observer on every access, so without this guard
            // each resume would add one more observer and patch the profile once per observer.
            if(!it.liveData.hasObservers()) {
                it.liveData.observe(
                    it.lifeCycleOwner ?: ProcessLifecycleOwner.get(),
                    it.observer
                )
            }
        }
    }

    /**
     * Because lifeCycleOwner is null, onResume binds this observer to the process lifecycle, so it
     * stays attached across screens.
     */
    private fun observeStoreId() = object : LiveDataMapper<String> {

        override val observer: Observer<String>
            get() = Observer { storeId ->
                val coroutineScope = CoroutineScope(Dispatchers.IO)
                // A new fetcher is built per emitted store id, so each patch carries the latest
                // value.
                val fetcher = ProfilePatcher(context, storeId)
                coroutineScope.launch (Dispatchers.IO){
                    launch(Dispatchers.Main) { }
                    val caller = RestCaller_.getInstance_(fetcher.context.applicationContext)
                    val invoker = fetcher.derivedCall()
                    // The lambda maps the raw response; isList is derived from ProfileBody's class
                    // hierarchy and passed to mapTo.
                    val result = caller.callApi(invoker) { response: ProfileBody? ->
                        val isList = ProfileBody::class.isSubclassOf(List::class) || ProfileBody::class.java.isAssignableFrom(List::class.java)
                        fetcher.mapTo(isList, response)
                    }
                    //run on ui thread
                    launch(Dispatchers.Main) {
                        // Logging is skipped when the context is no longer ready, since the
                        // request may finish after the screen is gone.
                        if (fetcher.context.isReadyForInvocation()) {
                            when (result) {
                                is Result.Success -> Log.d(HomeStoreChangeManager.TAG, "Switched to store id: ${result.data?.storeId}")
                                is Result.Error -> Log.d(HomeStoreChangeManager.TAG, "Could not change store id in profile", result.error)
                            }
                        }
                    }
                }
            }

        override val liveData: LiveData<String>
            get() = coreFacade.storeIdLiveDataMediator

        override val lifeCycleOwner: LifecycleOwner?
            get() = null

    }

    private fun requestConfig() {
        // The incoming data argument is ignored; each invocation builds its own fetcher.
        coreFacade.countryConfigCall = delegate { suspend {
            val fetcher = CountryConfigFetcher(context)
            // the payload arrives as the document's map: fetchAsync hands it on unchecked
            val result = fetchAsync(fetcher)
            // Any Result.Error collapses to null, so callers cannot tell a failed request from an
            // empty payload.
            if (result is Result.Success) result.data else null
        } }
    }

    private fun fetchOffers() {
        coreFacade.getOffersCall = delegate { suspend {
            val fetcher = OffersFetcher(context)
            // the payload arrives as the document's map: fetchAsync hands it on unchecked
            val result = fetchAsync(fetcher)
            if (result is Result.Success) result.data else null
        } }
    }

    private fun deviceRegistrationCall() {
        // A null data makes let return null, so the suspend function yields null without sending a
        // request.
        coreFacade.deviceRegistrationCall = delegate { data -> suspend {
            data?.let { body ->
                val fetcher = DeviceRegistrationWorker(context, body)
                val caller = RestCaller_.getInstance_(fetcher.context.applicationContext)
                val invoker = fetcher.derivedCall()
                val result = caller.callApi(invoker) { response: Response<Unit>? ->
                    val isList = Response::class.isSubclassOf(List::class) || Response::class.java.isAssignableFrom(List::class.java)
                    fetcher.mapTo(isList, response)
                }
                if (result is Result.Success) {
                    val loyaltyCustomerId = body.loyaltyCustomerId
                    // The push-token time, in epoch milliseconds, is stored only when registration
                    // succeeded and the body carries a non-empty loyaltyCustomerId.
                    if (!loyaltyCustomerId.isNullOrEmpty()) { settingsPersister.setDevicePushTokenTime(System.currentTimeMillis()) }
                    Log.d(DeviceRegistrationWorker.TAG, "Successfully registered device")
                }
                // Returns Unit whether the call succeeded or failed, so only a null body produces
                // null.
                Unit
            }
        } }
    }

    private fun pushEventCall() {
        coreFacade.pushEventCall = delegate { data -> suspend {
            data?.let { body ->
                val fetcher = PushEventWorker(context, body)
                val caller = RestCaller_.getInstance_(fetcher.context.applicationContext)
                val invoker = fetcher.derivedCall()
                val result = caller.callApi(invoker) { response: Response<Unit>? ->
                    val isList = Response::class.isSubclassOf(List::class) || Response::class.java.isAssignableFrom(List::class.java)
                    fetcher.mapTo(isList, response)
                }
                if (result is Result.Success) {
                    Log.d(PushEventWorker.TAG, "Successfully send push event")
                }
                if (result is Result.Error) {
                    // An Error without an exception is dropped silently; only a non-null error
                    // reaches the remote logger.
                    result.error?.let { e ->
                        remoteLogger.logException(RuntimeException("Failed to send push event: ${body.pushNotificationStatus} because of: ${e.message}"))
                    }
                }
                Unit
            }
        } }
    }
}

/**
 * The facade's calls are Delegates whose get hands back the request; a request that fails gives null.
 */
@Suppress("UNCHECKED_CAST")
private fun <T, DTO> delegate(get: (T?) -> suspend () -> DTO?) = object : Delegate<T, DTO> {
    // The cast from DTO? to DTO is unchecked and erased at runtime, so a null result still flows
    // through to the caller.
    override fun get(data: T?): suspend () -> DTO = get(data) as suspend () -> DTO
}
