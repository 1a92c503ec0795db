package com.calbedex.android_sdk

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.calbedex.android_sdk.network.http.HttpService
import stubserver.StubServer
import stubserver.handlers.StoriesHandler

/**
 * Starts the SDK against the stub server: CalbedexMe is initialized as the host app does, and the
 * HTTP service's client gets the stub server as its base URL (the client's own baseUrl setting,
 * which the SDK otherwise fills from CalbedexMeEnv).
 */
object StoriesTestSetup {
    const val ACCOUNT = "acc-1"
    const val API_KEY = "key-1"

    fun start(): Context {
        val context = ApplicationProvider.getApplicationContext<Context>()
        StubServer.start()
        StoriesHandler.register()
        StoriesHandler.reset()
        CalbedexMe.init(context, API_KEY, ACCOUNT, CalbedexMeEnv.EU)
        val client = HttpService::class.java.getDeclaredField("apiClient").apply { isAccessible = true }
            .get(HttpService.INSTANCE)
        client.javaClass.getMethod("setBaseUrl", String::class.java).invoke(client, StubServer.baseUrl())
        return context
    }
}
