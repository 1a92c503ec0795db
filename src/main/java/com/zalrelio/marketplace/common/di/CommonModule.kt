/*
 * Hilt module in the singleton component that supplies shared marketplace helpers, Android
 * framework services taken from the application context, and use-case implementations behind their
 * interfaces. None of the providers is scoped, so Hilt calls them on each injection; the ones
 * returning objects still hand out one instance, while constructor calls give a new one each time.
 * The base web URL use case depends on the country code use case supplied here.
 */
package com.zalrelio.marketplace.common.di

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources

import androidx.preference.PreferenceManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.account.UserInfoRepository
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.config.MarketingConfigManager
import com.zalrelio.config.PreferencesConfigManager
import com.zalrelio.config.StatisticsConfigManager
import com.zalrelio.marketplace.api.eligibility.GetUserMarketplaceEligibilityUseCase
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.common.MarketplaceSetup
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.common.session.domain.GetCookieConsentUseCase
import com.zalrelio.marketplace.common.session.domain.GetSessionStatusUseCaseImpl
import com.zalrelio.marketplace.common.session.domain.SessionRepository
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.common.zip_code.ZipCodePersister
import com.zalrelio.marketplace.home.usecase.GetUserMarketplaceEligibilityUseCaseImpl
import com.zalrelio.marketplace.util.hmac.HMACGenerator

import zalrelio.com.accountkit.oauth.OAuthManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class CommonModule {

    /**
     * ZipCodePersister names an object, so every injection gets the same instance.
     */
    @Provides
    fun provideZipCodePersister(): ZipCodePersister = ZipCodePersister

    @Provides
    fun provideMarketplaceSetup(): MarketplaceSetup = MarketplaceSetup

    @Provides
    fun providePriceMapper(resources: Resources): PriceMapper = PriceMapper(resources)

    /**
     * The cookie consent use case receives all three config managers: preferences, marketing and
     * statistics.
     */
    @Provides
    fun provideGetCookieConsentUseCase(preferencesConfigManager: PreferencesConfigManager, marketingConfigManager: MarketingConfigManager,
                                       statisticsConfigManager: StatisticsConfigManager): GetCookieConsentUseCase =
        GetCookieConsentUseCase(preferencesConfigManager, marketingConfigManager, statisticsConfigManager)

    /**
     * Binds the eligibility interface to its implementation, which needs the OAuth manager and the
     * user info repository.
     */
    @Provides
    fun provideGetUserMarketplaceEligibilityUseCase(authController: OAuthManager, userInfoRepository: UserInfoRepository): GetUserMarketplaceEligibilityUseCase =
        GetUserMarketplaceEligibilityUseCaseImpl(authController, userInfoRepository)

    /**
     * Unscoped, so each injection point gets its own HMACGenerator.
     */
    @Provides
    fun provideHMACGenerator(): HMACGenerator = HMACGenerator()

    @Provides
    fun provideFbkResponseMapper(): FbkResponseMapper = FbkResponseMapper

    /**
     * Resources come from the application context, so they are not tied to any activity; the
     * PriceMapper provider above consumes them.
     */
    @Provides
    fun provideResources(@ApplicationContext context: Context): Resources = context.resources

    @Provides
    fun providePackageManager(@ApplicationContext context: Context): PackageManager = context.packageManager

    /**
     * FirebaseAnalytics.getInstance returns the shared analytics instance for the app.
     */
    @Provides
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Supplies the application's default shared preferences file.
     */
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Callers depend on the GetSessionStatusUseCase interface; the implementation is built on
     * SessionRepository.
     */
    @Provides
    fun provideGetSessionStatusUseCase(sessionRepository: SessionRepository): GetSessionStatusUseCase =
        GetSessionStatusUseCaseImpl(sessionRepository)

    @Provides
    fun provideGetHomeStoreCountryCodeUseCase(storeDataCacheProxy: StoreDataCacheProxy): GetHomeStoreCountryCodeUseCase =
        GetHomeStoreCountryCodeUseCase(storeDataCacheProxy)

    /**
     * Needs the country code use case from the provider above plus CoreConfig.
     */
    @Provides
    fun provideGetBaseWebUrlUseCase(getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase, coreConfig: CoreConfig): GetBaseWebUrlUseCase =
        GetBaseWebUrlUseCase(getHomeStoreCountryCodeUseCase, coreConfig)

}
