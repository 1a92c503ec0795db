package com.zalrelio.zalrelio.pushnotification

import android.content.Context
import com.zalrelio.common.pushnotification.PushEventManager
import com.zalrelio.common.pushnotification.PushEventManager_
import com.zalrelio.common.facade.payment.PaymentWrapper
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.storefeatures.wifi.data.WifiRepository
import com.zalrelio.zalrelio.pushnotification.cases.MPayPushCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class PushNotificationModule {

    /**
     * Each injection calls getInstance_. Any reuse of the instance depends on that accessor.
     */
    @Provides
    fun providePushEventManager(@ApplicationContext context: Context): PushEventManager = PushEventManager_.getInstance_(context)

    /**
     * The mobile-payment push case with the members it reads: the payment wrapper (its SCA screen),
     * the Wi-Fi repository (its home root module) and the features manager.
     */
    @Provides
    fun provideMPayPushCase(paymentWrapper: PaymentWrapper, wifiRepository: WifiRepository, featuresManager: FeaturesManager) =
        MPayPushCase().also {
            it.paymentWrapper = paymentWrapper
            it.wifiRepository = wifiRepository
            it.featuresManager = featuresManager
        }
}
