package com.zalrelio.ui.image

/**
 * Provides a cache for images
 */
interface ImageCache {


    /**
     * A null value is accepted; how it is handled is up to the implementation.
     */
    fun cache(value: String?)

}
