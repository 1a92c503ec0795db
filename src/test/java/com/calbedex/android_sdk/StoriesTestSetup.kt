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
    const val API_KEY = "key-1"
    private var runs = 0

    /** A new account each start, so every test gets a fresh SDK instance and its own cache keys. */
    var ACCOUNT = "acc-0"
        private set

    fun start(): Context {
        val context = ApplicationProvider.getApplicationContext<Context>()
        StubServer.start()
        StoriesHandler.register()
        StoriesHandler.reset()
        ACCOUNT = "acc-${++runs}"
        CalbedexMe.init(context, API_KEY, ACCOUNT, CalbedexMeEnv.EU)
        // The database outlives the SDK instance within one test JVM; each test starts empty.
        Thread { CalbedexMe.instance.database.clearAllTables() }.apply { start(); join() }
        val client = HttpService::class.java.getDeclaredField("apiClient").apply { isAccessible = true }
            .get(HttpService.INSTANCE)
        client.javaClass.getMethod("setBaseUrl", String::class.java).invoke(client, StubServer.baseUrl())
        return context
    }
}
