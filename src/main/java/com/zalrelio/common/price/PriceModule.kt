package com.zalrelio.common.price

class PriceModule {
    /**
     * Returns the singleton object itself, so every caller shares one instance.
     */
    fun providePriceMapper(): PriceMapper = PriceMapper
}
