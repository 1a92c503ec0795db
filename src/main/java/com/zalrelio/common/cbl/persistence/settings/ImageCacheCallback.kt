/*
 * Declares a one-method callback through which callers pass a URL for caching.
 */
package com.zalrelio.common.cbl.persistence.settings

interface ImageCacheCallback {
    /**
     * The parameter is nullable, so implementations must handle null.
     */
    fun cache(url: String?)
}
