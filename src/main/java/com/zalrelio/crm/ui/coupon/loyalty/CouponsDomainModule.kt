/*
 * Wires the coupon and personalisation-consent domain objects into Hilt's singleton component so
 * other classes can inject them. Each provider builds one object by passing its injected
 * dependencies straight to a constructor with named arguments. None of the providers is scoped, so
 * Dagger calls the method again on every injection. The consent repository is the shared piece:
 * both consent use cases receive it along with the coupon repository, and the modify use case is
 * in turn fed into the overwrite use case.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.content.Context
import android.content.res.Resources

import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.common.model.coupon.GetActivatedCouponCountUseCase
import com.zalrelio.common.model.coupon.IsCouponActivatedUseCase
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.crm.business.coupons.CouponsRepository
import com.zalrelio.crm.business.coupons.GetCouponsForTrackingUseCase
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager
import com.zalrelio.crm.business.partnerbenefits.networking.PartnerBenefitsRepository
import com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent.GetPersonalisationConsentStatusUseCase
import com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent.PersonalisationConsentRepository
import com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent.UpdatePersonalisationConsentsUseCase
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.util.logging.RemoteLogger

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module()
@InstallIn(SingletonComponent::class)
class CouponsDomainModule {

    /**
     * Opening the preferences file is wrapped in lazy, so the file is opened only when the
     * repository first reads the value, not when the binding is created. The application context
     * keeps the captured context from tying the repository to an activity. Android caches
     * SharedPreferences per file name, so separate repository instances still read and write the
     * same file.
     */
    @Provides
    fun providePersonalisationConsentRepository(
        @ApplicationContext context: Context,
        dispatcherHelper: DispatcherHelper
    ): PersonalisationConsentRepository =
        PersonalisationConsentRepository(
            sharedPreferences = lazy {
                context.getSharedPreferences(
                    PREF_FILE_NAME,
                    Context.MODE_PRIVATE
                )
            },
            dispatcherHelper = dispatcherHelper
        )

    /**
     * The argument order differs from the constructor's, which is harmless because every argument
     * is passed by name.
     */
    @Provides
    fun provideGetPersonalisationConsentStateUseCase(
        couponsRepository: CouponsRepository,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
        sessionStatusUseCase: GetSessionStatusUseCase,
        personalisationConsentRepository: PersonalisationConsentRepository
    ): GetPersonalisationConsentStatusUseCase =
        GetPersonalisationConsentStatusUseCase(
            getHomeStoreCountryCodeUseCase = getHomeStoreCountryCodeUseCase,
            couponRepository = couponsRepository,
            sessionStatusUseCase = sessionStatusUseCase,
            personalisationConsentRepository = personalisationConsentRepository
        )

    @Provides
    fun provideUpdatePersonalisationConsentUseCase(
        couponsRepository: CouponsRepository,
        personalisationConsentRepository: PersonalisationConsentRepository
    ): UpdatePersonalisationConsentsUseCase =
        UpdatePersonalisationConsentsUseCase(
            couponRepository = couponsRepository,
            personalisationConsentRepository = personalisationConsentRepository
        )

    /**
     * Builds the use case that the overwrite use case wraps. The repository and analytics manager
     * are passed in together with Resources, the activated-coupon count use case and the session
     * status use case.
     */
    @Provides
    fun provideModifyCouponUseCase(
        couponsRepository: CouponsRepository,
        couponAnalyticsManager: CouponAnalyticsManager,
        resources: Resources,
        getActivatedCouponCount: GetActivatedCouponCountUseCase,
        getSessionStatusUseCase: GetSessionStatusUseCase
    ): ModifyCouponUseCase =
        ModifyCouponUseCase(
            couponsRepository = couponsRepository,
            couponAnalyticsManager = couponAnalyticsManager,
            resources = resources,
            getActivatedCouponCount = getActivatedCouponCount,
            getSessionStatusUseCase = getSessionStatusUseCase
        )

    /**
     * Depends only on the modify use case, so Dagger resolves the provider above first. Because
     * that binding is unscoped, a new modify use case is built for each overwrite use case.
     */
    @Provides
    fun provideOverwriteCouponUseCase(
        modifyCouponUseCase: ModifyCouponUseCase,
    ): OverwriteCouponUseCase =
        OverwriteCouponUseCase(
            modifyCouponUseCase = modifyCouponUseCase
        )

    /**
     * Combines the coupon and partner-benefit repositories with the activation check and the
     * remote logger, and does not use the consent repository.
     */
    @Provides
    fun provideGetCouponsForTrackingUseCase(
        couponsRepository: CouponsRepository,
        partnerBenefitsRepository: PartnerBenefitsRepository,
        isCouponActivatedUseCase: IsCouponActivatedUseCase,
        remoteLogger: RemoteLogger
    ): GetCouponsForTrackingUseCase =
        GetCouponsForTrackingUseCase(
            couponsRepository = couponsRepository,
            partnerBenefitsRepository = partnerBenefitsRepository,
            isCouponActivatedUseCase = isCouponActivatedUseCase,
            remoteLogger = remoteLogger
        )
}

/**
 * Names the SharedPreferences file opened by the consent repository provider. Changing it points
 * the repository at a different file, so previously stored values would no longer be read.
 */
private const val PREF_FILE_NAME = "personalisation_content_prefs"
