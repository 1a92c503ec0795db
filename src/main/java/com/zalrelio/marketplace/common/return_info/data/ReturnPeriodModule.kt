package com.zalrelio.marketplace.common.return_info.data

class ReturnPeriodModule {

    /**
     * Returns the singleton object itself, so every caller shares one mapper.
     */
    fun provideReturnPeriodMapper() = ReturnPeriodMapper
}
