package com.zalrelio.zalrelio.mymedia

import com.zalrelio.contentpartnership.domain.GetDisneyPlusReachableUseCase
import com.zalrelio.contentpartnership.domain.GetDisneyPlusUrlUseCase

class MyMediaModule {
    /**
     * Builds a fresh instance per call; the use case keeps only these two dependencies.
     */
    fun provideGetDisneyPlusDirectionUseCase(
        disneyPlusUrlUseCase: GetDisneyPlusUrlUseCase,
        disneyPlusReachableUseCase: GetDisneyPlusReachableUseCase,
    ): GetDisneyPlusDirectionUseCase = GetDisneyPlusDirectionUseCase(disneyPlusUrlUseCase, disneyPlusReachableUseCase)
}
