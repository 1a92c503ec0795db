/*
 * Holds a singleton map from each API interface class to the ApiCreator that builds it.
 * AndroidAnnotations injects the context, then afterInject fills the map from four mappers, and
 * addApiMapper can add more later.
 */
package com.zalrelio.network.api.base

import android.content.Context
import com.zalrelio.network.api.implementation.AuthMapper
import com.zalrelio.network.api.implementation.DataMapper
import com.zalrelio.network.api.implementation.FeedbackMapper
import com.zalrelio.network.api.implementation.ProfileMapper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean(scope = EBean.Scope.Singleton)
open class ApiHolder {

    /**
     * Null until afterInject runs, so lookups and additions made before then find or store
     * nothing.
     */
    var apis: ConcurrentMap<Class<*>, ApiCreator>? = null

    @RootContext
    lateinit var context: Context

    @AfterInject
    fun afterInject() {

        apis = associate(
            listOf(
                ProfileMapper(context),
                DataMapper(context),
                AuthMapper(context),
                FeedbackMapper(context)
            )
        )
    }

    /**
     * If two mappers return the same interface class, the later one in the list wins.
     */
    private fun associate(mappers: List<ApiMapper>) : ConcurrentMap<Class<*>, ApiCreator> {
        return ConcurrentHashMap(mappers.associate { mapper ->
            val pair =  mapper.getPair()
            pair.first to pair.second
        })
    }

    /*
     * Merges further API interfaces and their ApiCreator into the existing map.
     */
    fun addApiMapper(vararg mapper: ApiMapper) {
        // The same class replaces an existing entry, and while apis is still null nothing is
        // stored.
        mapper.forEach { apis?.put(it.getPair().first, it.getPair().second) }
    }
}
