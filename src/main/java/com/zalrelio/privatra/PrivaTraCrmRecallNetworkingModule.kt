/*
 * Hilt module, installed in the singleton component, that supplies a LoyaltyMapper tied to the
 * PrivaTraCRMStatusAPI interface so it can be injected across the app.
 */
package com.zalrelio.privatra

import android.content.Context
import com.zalrelio.privatra.data.remote.PrivaTraCRMStatusAPI
import com.zalrelio.common.CoreConfig
import com.zalrelio.network.api.implementation.LoyaltyMapper
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class PrivaTraCrmRecallNetworkingModule {

    companion object{
        const val BLUE_CODE_CRM_RECALL_AUTH = "PrivaTraCRMStatusAPI"
    }

    @Provides
    @Named(BLUE_CODE_CRM_RECALL_AUTH)
    fun provideLoyaltyPrivaTraRecallAuthMapper(
        @ApplicationContext context: Context,
        coreConfig: CoreConfig
    ): LoyaltyMapper {
       // Builds a LoyaltyMapper bound to the PrivaTraCRMStatusAPI interface, using the given
       // context and config.
       return LoyaltyMapper(context,PrivaTraCRMStatusAPI::class.java,coreConfig)
    }
}
