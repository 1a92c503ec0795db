package com.zalrelio.crm.infrastructure.constants

/**
 * The type Rest constants.
 */
object RestConstants {
    /**
     * The constant CACHE_SIZE.
     */
    /*
     * Cache size for OkHttp in bytes.
     */
    const val CACHE_SIZE: Int = 1024 * 1024 * 10 // 10 MB
}
