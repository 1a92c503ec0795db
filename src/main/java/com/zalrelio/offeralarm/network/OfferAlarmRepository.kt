/*
 * Wraps each offer-alarm REST operation in a suspend function that returns a Result. Every method
 * follows the same path: it builds a worker for the operation from the injected context and any
 * arguments, takes RestCaller_ for the application context, obtains the call through
 * derivedCall(), and hands that call to callApi. The lambda given to callApi passes the raw
 * response to the worker's mapTo. A reflective isList flag in each lambda tells mapTo whether the
 * declared response type counts as a list. The context must be injected before any method runs.
 */
package com.zalrelio.offeralarm.network

import android.content.Context
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.RestCaller_
import com.zalrelio.offeralarm.model.AlarmResponse
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext
import retrofit2.Response
import java.io.IOException
import kotlin.reflect.full.isSubclassOf

/**
 * AndroidAnnotations keeps one instance of this bean per application, so every caller shares the
 * same injected context.
 */
@EBean(scope = EBean.Scope.Singleton)
internal open class OfferAlarmRepository {

    /**
     * AndroidAnnotations injects this when it builds the bean; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @RootContext
    lateinit var context: Context

    open suspend fun createAlarm(productKlNr : String?, productTitle : String?): Result<AlarmResponse?> {
        val fetcher = AlarmCreateWorker(context, productKlNr, productTitle)
        val caller = RestCaller_.getInstance_(fetcher.context.applicationContext)
        val invoker = fetcher.derivedCall()
        return caller.callApi(invoker) { response: AlarmResponse? ->
            // tells mapTo whether the expected response type is a list
            val isList = AlarmResponse::class.isSubclassOf(List::class) || AlarmResponse::class.java.isAssignableFrom(List::class.java)
            // isList is false here unless AlarmResponse extends List, so mapTo handles the
            // response as a single object.
            fetcher.mapTo(isList, response)
        }
    }

    open suspend fun fetchAlarms(): Result<List<AlarmResponse>?> {
        val fetcher = AlarmFetcher(context)
        val caller = RestCaller_.getInstance_(fetcher.context.applicationContext)
        val invoker = fetcher.derivedCall()
        return caller.callApi(invoker) { response: List<AlarmResponse>? ->
            // tells mapTo whether the expected response type is a list
            val isList = (List::class.java as Any) is List<*> || List::class.isSubclassOf(List::class) || List::class.java.isAssignableFrom(List::class.java)
            // isList ends up true. The first test is false because a Class object is not a List,
            // but List::class.isSubclassOf(List::class) holds, since a class counts as a subclass
            // of itself.
            fetcher.mapTo(isList, response)
        }
    }

    open suspend fun fetchAlarmsByKlNr(klNr: String?): Result<List<String>?> {
        val fetcher = AlarmGetSingleWorker(context, klNr)
        val caller = RestCaller_.getInstance_(fetcher.context.applicationContext)
        val invoker = fetcher.derivedCall()
        return caller.callApi(invoker) { response: List<String>? ->
            // tells mapTo whether the expected response type is a list
            val isList = (List::class.java as Any) is List<*> || List::class.isSubclassOf(List::class) || List::class.java.isAssignableFrom(List::class.java)
            // This is the same evaluation as in fetchAlarms: isList is true, so mapTo receives the
            // strings in list mode.
            fetcher.mapTo(isList, response)
        }
    }

    open suspend fun deleteAllAlarms() : Result<Response<Unit>?> {
        val fetcher = AlarmDeleteAllWorker(context)
        val caller = RestCaller_.getInstance_(fetcher.context.applicationContext)
        val invoker = fetcher.derivedCall()
        return caller.callApi(invoker) { response: Response<Unit>? ->
            // tells mapTo whether the expected response type is a list
            val isList = Response::class.isSubclassOf(List::class) || Response::class.java.isAssignableFrom(List::class.java)
            // Response is not a List subtype, so isList is false and the Response<Unit> is mapped
            // as a single value.
            fetcher.mapTo(isList, response)
        }
    }

    open suspend fun deleteSingleAlarm(alarmId: String?) : Result<Response<Unit>?> {
        val fetcher = AlarmDeleteSingleWorker(context, alarmId)
        val caller = RestCaller_.getInstance_(fetcher.context.applicationContext)
        val invoker = fetcher.derivedCall()
        return caller.callApi(invoker) { response: Response<Unit>? ->
            // tells mapTo whether the expected response type is a list
            val isList = Response::class.isSubclassOf(List::class) || Response::class.java.isAssignableFrom(List::class.java)
            fetcher.mapTo(isList, response)
        }
    }

    @Throws(IOException::class)
    open suspend fun fetchAlarmCount(): Result<String?> {
        val fetcher = AlarmCountsWorker(context)
        val caller = RestCaller_.getInstance_(fetcher.context.applicationContext)
        val invoker = fetcher.derivedCall()
        return caller.callApi(invoker) { response: String? ->
            // tells mapTo whether the expected response type is a list
            val isList = String::class.isSubclassOf(List::class) || String::class.java.isAssignableFrom(List::class.java)
            // String is neither a subtype nor a supertype of List, so isList is false.
            fetcher.mapTo(isList, response)
        }
    }
}
