/*
 * A Hilt module installed in the singleton component that exposes the CRMFacade object, wraps
 * CouponsKeeper in its interface implementation, and builds SMPViewModel from its repositories and
 * managers.
 */
package com.zalrelio.crm.facade

import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.crm.business.coupons.CouponsRepository
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.smp.SMPRepository
import com.zalrelio.crm.business.smp.SMPViewModel
import com.zalrelio.crm.business.smp.tracking.SMPTrackingRepository
import com.zalrelio.crm.model.CouponsKeeperInterface
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeperImpl
import zalrelio.com.accountkit.oauth.AuthController
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class CRMFacadeModule {

    /**
     * Returns the same object on every call, so anything assigned on it is shared by every
     * injection site.
     */
    @Provides
    fun provideCRMFacade(): CRMFacade {
        return CRMFacade
    }

    /**
     * This binding is not scoped, so each injection gets a new CouponsKeeperImpl wrapping whatever
     * CouponsKeeper the graph supplies.
     */
    @Provides
    fun provideCouponsKeeperImpl(couponsKeeper: CouponsKeeper): CouponsKeeperInterface {
        return CouponsKeeperImpl(couponsKeeper)
    }

    /**
     * This binding is also unscoped, so each request builds a new SMPViewModel. The arguments go
     * to its constructor in the declared order, so a change to that constructor must be mirrored
     * here.
     */
    @Provides
    fun provideSmpViewModel(
        smpRepository: SMPRepository,
        smpTrackingRepository: SMPTrackingRepository,
        couponsRepository: CouponsRepository,
        couponsKeeper: CouponsKeeper,
        authController: AuthController,
        loyaltyCustomerManager: LoyaltyCustomerManager,
        featuresManager: FeaturesManager
    ): SMPViewModel {
        return SMPViewModel(
            smpRepository,
            smpTrackingRepository,
            couponsRepository,
            couponsKeeper,
            authController,
            loyaltyCustomerManager,
            featuresManager
        )
    }

}
