package com.zalrelio.marketplace.common.energylabel

import com.zalrelio.marketplace.common.energylabel.data.EnergyMapper
import com.zalrelio.marketplace.common.energylabel.domain.EnergyUiMapper
import com.zalrelio.util.ColorUtil

class EnergyModule {

    /**
     * Each call builds a new EnergyMapper around the given ColorUtil.
     */
    fun provideEnergyMapper(colorUtil: ColorUtil): EnergyMapper = EnergyMapper(colorUtil)

    /**
     * EnergyUiMapper is an object, so every call returns the same instance.
     */
    fun provideEnergyUiMapper(): EnergyUiMapper = EnergyUiMapper
}
