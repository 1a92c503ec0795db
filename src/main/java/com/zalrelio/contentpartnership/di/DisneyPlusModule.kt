/*
 * Supplies the Disney Plus feature's objects to the application-wide Hilt component. Several
 * providers here build on each other: ResourceUtils feeds ContentPartnershipMapper, which feeds
 * DisneyPlusRepository, which feeds DisneyPlusEntryPointHelper. DisneyPlusUiMapper feeds
 * PaymentSelectionDescriptionStateHandler. Providers marked Singleton give one shared instance for
 * the component, and the unscoped ones build a new object on each injection. DisneyPlusService
 * comes from NetworkingModule, and the other inputs come from elsewhere in the graph.
 */
package com.zalrelio.contentpartnership.di

import android.content.res.Resources

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.CountryConfigManagerFacade
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.locale.ResourceUtils
import com.zalrelio.common.price.PriceMapper
import com.zalrelio.contentpartnership.domain.GetDisneyPlusReducedPricesAvailableUseCase
import com.zalrelio.contentpartnership.domain.GetDisneyPlusUrlUseCase
import com.zalrelio.contentpartnership.ui.data.ContentPartnershipMapper
import com.zalrelio.contentpartnership.ui.ui.mapper.DisneyPlusUiMapper
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusRepository
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusEntryPointHelper
import com.zalrelio.contentpartnership.ui.utils.PaymentSelectionDescriptionStateHandler
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.uicore.util.PdfGenerator
import com.zalrelio.util.DisneyBadgeSharedPrefsHelper
import com.zalrelio.util.NetworkUtils
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.logging.RemoteLogger

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import di.DisneyPlusSuccessSetup

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import networking.DisneyPlusService

@Module
@InstallIn(SingletonComponent::class)
class DisneyPlusModule {

  /**
   * This is a singleton, so the content mapper and every other consumer in this component share
   * one ResourceUtils.
   */
  @Singleton
  @Provides
  fun provideResourceUtils(
    remoteLogger: RemoteLogger
  ): ResourceUtils = ResourceUtils(remoteLogger)

  /**
   * This provider is unscoped, so each injection builds a new mapper. The singleton repository
   * keeps only the one it received when it was created.
   */
  @Provides
  fun provideContentPartnershipMapper(
    resourceUtils: ResourceUtils,
    resources: Resources
  ) = ContentPartnershipMapper(resourceUtils, resources)

  @Provides
  fun provideDisneyPlusEntryPointHelper(
    disneyPlusRepository: DisneyPlusRepository
  ) = DisneyPlusEntryPointHelper(disneyPlusRepository)

  /**
   * Returns the DisneyPlusSuccessSetup object itself rather than building anything, so the
   * binding's type is that object's own type.
   */
  @Singleton
  @Provides
  fun provideDisneyPlusProfileSetup() = DisneyPlusSuccessSetup

  @Singleton
  @Provides
  fun provideDisneyPlusReducedPricesAvailableUseCase(
    countryConfigManagerFacade: CountryConfigManagerFacade,
    loyaltyCustomerManager: LoyaltyCustomerManager
  ): GetDisneyPlusReducedPricesAvailableUseCase =
    GetDisneyPlusReducedPricesAvailableUseCase(countryConfigManagerFacade, loyaltyCustomerManager)

  /**
   * Dagger matches parameters by type, so their order here does not matter. The constructor call
   * reorders them, passing ioDispatcher second and coroutineScope last, and this order must follow
   * the constructor's signature.
   */
  @Singleton
  @Provides
  fun provideDisneyPlusRepository(
    loyaltyCustomerManager: LoyaltyCustomerManager,
    disneyPlusService: DisneyPlusService,
    contentPartnershipMapper: ContentPartnershipMapper,
    coroutineScope: CoroutineScope,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    accountData: AccountData,
    storeDataCacheProxy: StoreDataCacheProxy,
    featuresManager: FeaturesManager,
    networkUtils: NetworkUtils,
    disneyBadgeSharedPrefsHelper: DisneyBadgeSharedPrefsHelper,
    remoteLogger: RemoteLogger
  ): DisneyPlusRepository =
    DisneyPlusRepository(
      loyaltyCustomerManager,
      ioDispatcher,
      accountData,
      disneyPlusService,
      contentPartnershipMapper,
      storeDataCacheProxy,
      featuresManager,
      networkUtils,
      disneyBadgeSharedPrefsHelper,
      remoteLogger,
      coroutineScope
    )

  /**
   * This is a singleton, shared by PaymentSelectionDescriptionStateHandler and any other consumer.
   */
  @Singleton
  @Provides
  fun provideDisneyPlusUiMapper(
    priceMapper: PriceMapper,
    resources: Resources
  ) = DisneyPlusUiMapper(priceMapper, resources)

  @Provides
  fun provideDisneyPlusUrlUseCase(
    countryConfigManagerFacade: CountryConfigManagerFacade
  ): GetDisneyPlusUrlUseCase = GetDisneyPlusUrlUseCase(countryConfigManagerFacade)

  /**
   * Each injection gets a new handler, and every handler wraps the same singleton
   * DisneyPlusUiMapper.
   */
  @Provides
  fun providePaymentSelectionDescriptionStateHandler(
    uiMapper: DisneyPlusUiMapper,
    resources: Resources
  ) = PaymentSelectionDescriptionStateHandler(uiMapper, resources)

  /**
   * Builds a new PdfGenerator with no dependencies on every injection.
   */
  @Provides
  fun providePdfGenerator() = PdfGenerator()

  companion object {

    // A compile-time constant on the companion, so it can be read without a module instance.
    const val DISNEY_PLUS_BLUE_CODE_PAYMENT_API = "DisneyPlusPrivaTraPaymentAPI"
  }
}
