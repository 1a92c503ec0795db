/*
 * Lets Hilt inject PriceMapper app-wide by returning that same object on every request.
 */
package com.zalrelio.common.price

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
class PriceModule {
    @Provides
    fun providePriceMapper(): PriceMapper = PriceMapper
}
