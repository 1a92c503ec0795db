/*
 * Makes the shared ReturnPeriodMapper object injectable through Hilt's application-wide singleton
 * component.
 */
package com.zalrelio.marketplace.common.return_info.data
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ReturnPeriodModule {

    @Provides
    fun provideReturnPeriodMapper() = ReturnPeriodMapper
}
