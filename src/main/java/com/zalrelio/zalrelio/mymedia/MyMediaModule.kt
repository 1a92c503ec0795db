/*
 * Supplies GetDisneyPlusDirectionUseCase to the singleton component by building it from the two
 * injected use cases, because that class has no inject constructor.
 */
package com.zalrelio.zalrelio.mymedia

import com.zalrelio.contentpartnership.domain.GetDisneyPlusReachableUseCase
import com.zalrelio.contentpartnership.domain.GetDisneyPlusUrlUseCase
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
class MyMediaModule {
    @Provides
    fun provideGetDisneyPlusDirectionUseCase(
        disneyPlusUrlUseCase: GetDisneyPlusUrlUseCase,
        disneyPlusReachableUseCase: GetDisneyPlusReachableUseCase,
    ): GetDisneyPlusDirectionUseCase = GetDisneyPlusDirectionUseCase(disneyPlusUrlUseCase, disneyPlusReachableUseCase)
}
