/*
 * Registers with Hilt's singleton component how to build both energy-label mappers: EnergyMapper
 * is built around an injected ColorUtil, and EnergyUiMapper is handed out as an existing object.
 */
package com.zalrelio.marketplace.common.energylabel

import com.zalrelio.marketplace.common.energylabel.data.EnergyMapper
import com.zalrelio.marketplace.common.energylabel.domain.EnergyUiMapper
import com.zalrelio.util.ColorUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class EnergyModule {

    @Provides
    fun provideEnergyMapper(colorUtil: ColorUtil): EnergyMapper = EnergyMapper(colorUtil)

    /**
     * EnergyUiMapper is returned without a constructor call, so every request receives that same
     * object.
     */
    @Provides
    fun provideEnergyUiMapper(): EnergyUiMapper = EnergyUiMapper
}
