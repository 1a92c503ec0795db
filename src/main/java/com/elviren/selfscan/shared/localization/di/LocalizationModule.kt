package com.elviren.selfscan.shared.localization.di

import com.elviren.selfscan.shared.localization.LocalizationManager
import com.elviren.selfscan.shared.localization.LocalizationManagerImpl

/**
 * This abstract binding exposes LocalizationManagerImpl wherever a LocalizationManager is
 * requested.
 */
abstract class LocalizationModule {
    abstract fun bindsLocalizationManagerImpl(
        localizationManager: LocalizationManagerImpl
    ): LocalizationManager
}
