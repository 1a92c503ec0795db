/*
 * Tells Hilt which class to create for each of five interfaces in the app-wide singleton
 * component. Each @Binds method maps an injectable implementation onto its interface. @Singleton
 * makes the component build one instance and reuse it for every consumer.
 */
package com.zalrelio.kscan.di

import com.zalrelio.common.kscandz.IsKScanDZEnabledUseCaseI
import com.zalrelio.common.kscandz.ResetKScanDZUseCaseI
import com.zalrelio.kscan.core.cortex.CortexDecoderLibraryInstancesWrapper
import com.zalrelio.kscan.core.cortex.CortexDecoderLibraryInstancesWrapperImpl
import com.zalrelio.kscan.core.cortex.CortexDecoderManager
import com.zalrelio.kscan.core.cortex.CortexDecoderManagerImpl
import com.zalrelio.kscan.provider.ShoppingTripConfigProviderImpl
import com.zalrelio.kscan.usecases.IsKScanDZEnabledUseCase
import com.zalrelio.kscan.usecases.cart.reset.ResetCartUseCase
import com.elviren.selfscan.shared.configuration.domain.ShoppingTripConfigProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface KScanDZModuleBindings {
    @Binds
    @Singleton
    fun bindsIsKScanDZEnabledUseCase(isKScanDZEnabledUseCase: IsKScanDZEnabledUseCase): IsKScanDZEnabledUseCaseI

    /**
     * A request for the KScanDZ reset interface is served by the cart reset use case.
     */
    @Binds
    @Singleton
    fun bindsResetKScanDZUseCaseI(resetCartUseCase: ResetCartUseCase): ResetKScanDZUseCaseI

    @Binds
    @Singleton
    fun bindsCortexDecoderManager(cortexDecoderManager: CortexDecoderManagerImpl): CortexDecoderManager

    @Binds
    @Singleton
    fun bindsCortexDecoderLibraryInstancesWrapper(cortexDecoderLibraryInstancesWrapperImpl: CortexDecoderLibraryInstancesWrapperImpl): CortexDecoderLibraryInstancesWrapper

    /**
     * The shared ShoppingTripConfigProvider is satisfied by the local implementation, which reads
     * the store cache and loyalty data.
     */
    @Binds
    @Singleton
    fun bindsShoppingTripConfigProviderImpl(storeConfigProvider: ShoppingTripConfigProviderImpl): ShoppingTripConfigProvider
}
