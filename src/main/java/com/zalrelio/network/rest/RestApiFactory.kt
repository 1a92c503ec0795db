/*
 * A singleton that creates client implementations for API interface classes by looking up an
 * ApiCreator in ApiHolder's map, which is keyed by class. It also observes the process lifecycle
 * so it can free pooled connections. Registration is posted to the main looper after injection, so
 * onStop can only fire once that post has run.
 */
package com.zalrelio.network.rest

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean(scope = EBean.Scope.Singleton)
class RestApiFactory : DefaultLifecycleObserver {

    companion object {
        val TAG: String? = RestApiFactory::class.simpleName
    }

    @Bean
    protected lateinit var apiHolder: ApiHolder

    @Bean
    protected lateinit var dispatcherHelper: DispatcherHelper

    @RootContext
    lateinit var context: Context

    private fun <T : Any> getClientApi(clazz: Class<T>): ApiCreator? {
        // This returns null both when the class has no mapping and when the apis map itself is
        // null.
        return apiHolder.apis?.get(clazz)
    }

    @AfterInject
    protected fun afterInject() {
        // Lifecycle observers have to be registered on the main thread
        Handler(Looper.getMainLooper()).post {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }
    }

    @Throws(IllegalStateException::class)
    fun <T : Any> createClientApi(clazz: Class<T>): T {
        // Either null case becomes an IllegalStateException that names the interface, so a missing
        // mapping fails at the call site.
        val creator = getClientApi(clazz)
            ?: throw IllegalStateException("$TAG: Please implement an api mapper for the desired interface: ${clazz.name}")
        return creator.create(context, clazz)
    }

    // Drops the pooled connections of all clients once the app goes to the background
    override fun onStop(owner: LifecycleOwner) {
        // Eviction runs on the IO dispatcher in a new scope, away from the main thread that
        // delivers onStop, and each creator's client is fetched with the stored context before its
        // pool is emptied.
        CoroutineScope(dispatcherHelper.getIODispatcher()).launch {
            apiHolder.apis?.values?.forEach { creator ->
                creator.getOkHttpClient(context).connectionPool.evictAll()
            }
        }
    }
}
