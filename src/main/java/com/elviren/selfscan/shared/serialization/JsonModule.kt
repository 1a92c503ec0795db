package com.elviren.selfscan.shared.serialization

import kotlinx.serialization.json.Json

object JsonModule {

    fun provideNetworkJson(): Json {
        // Each call builds a new instance. Unknown keys are skipped, and lenient mode accepts
        // unquoted strings.
        return Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
}
