/*
 * Registers every API mapper the app uses with the shared ApiHolder in a single step. Hilt injects
 * the holder, the application context, the core config and the mappers that have their own
 * bindings. Most of these are LoyaltyMapper instances told apart by @Named qualifiers. The
 * remaining mappers are built in invoke from the application context, and two of them also take
 * coreConfig. Nothing is registered until invoke runs, and every mapper is handed over in one
 * call.
 */
package com.zalrelio.zalrelio.api

import android.content.Context

import com.zalrelio.common.CoreConfig
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInfoMapper
import com.zalrelio.crm.business.smp.tracking.auth.SMPMapper
import com.zalrelio.crmgames.business.qualifio.QualifioGameTokenMapper
import com.zalrelio.zalrelio.concessionaire.network.ConcessionaireApiMapper
import com.zalrelio.zalrelio.offer.personalisedOffer.mapper.PersonalisedOfferApiMapper
import com.zalrelio.zalrelio.utils.LoyaltyMpCouponsMapper
import com.zalrelio.zalrelio.utils.inappsurvey.api.InAppReviewApiMapper
import com.zalrelio.kscan.KScanDzFarewellApiMapper
import com.zalrelio.marketplace.network.implementation.MarketplaceMapper
import com.zalrelio.mpay.networking.MPayAPIMapper
import com.zalrelio.mss.networking.MSSAPIMapper
import com.zalrelio.network.api.StoreApiMapper
import com.zalrelio.network.api.base.ApiHolder
import com.zalrelio.network.api.base.CidaasApiMapper
import com.zalrelio.network.api.implementation.LoyaltyMapper
import com.zalrelio.offeralarm.api.OfferAlarmApiMapper
import com.zalrelio.profile.networking.ContentMapper
import com.zalrelio.recipes.data.RecipesApiMapper
import com.zalrelio.shoppinglist.api.ShoppingListV2ApiMapper
import com.zalrelio.umbrella.loading.datasources.network.UmbrellaProfileApiMapper
import com.zalrelio.xtra.data.remote.mapper.XtraApiMapper

import networking.mandatemappperimpl.MandateMapper
import javax.inject.Inject
import com.zalrelio.crm.business.loyaltymapperimpl.LoyaltyAuthModule
import com.zalrelio.crmgames.business.networking.NetworkingModule
import com.zalrelio.le.couponunlock.data.CouponUnlockDataModule
import com.zalrelio.privatra.PrivaTraCrmRecallNetworkingModule
import com.zalrelio.shoppinghistory.di.ShoppingHistoryModule
import javax.inject.Named
import dagger.hilt.android.qualifiers.ApplicationContext

internal class ApiHolderInitializer @Inject constructor(
    @ApplicationContext private val context: Context,
    private val apiHolder: ApiHolder,
    @Named(LoyaltyAuthModule.LOYALTY_CARD_API) private val kCardMapper: LoyaltyMapper,
    @Named(LoyaltyAuthModule.SHOPPING_HISTORY_API) private val shoppingHistoryMapper: LoyaltyMapper,
    @Named(ShoppingHistoryModule.SHOPPING_HISTORY_V2_API) private val shoppingHistoryV2Mapper: LoyaltyMapper,
    @Named(LoyaltyAuthModule.PARTNER_BENEFITS_API) private val partnerBenefitsMapper: LoyaltyMapper,
    @Named(LoyaltyAuthModule.COUPONS_API) private val couponsMapper: LoyaltyMapper,
    @Named(LoyaltyAuthModule.SMP_API) private val smpMapper: LoyaltyMapper,
    @Named(LoyaltyAuthModule.LOYALTY_CUSTOMER_API) private val loyaltyCustomerMapper: LoyaltyMapper,
    @Named(NetworkingModule.LOYALTY_GAME_API) private val loyaltyGameMapper: LoyaltyMapper,
    private val contentPartnershipMapper: LoyaltyMapper,
    @Named(PrivaTraCrmRecallNetworkingModule.BLUE_CODE_CRM_RECALL_AUTH) private val privaTraCrmRecallMapper: LoyaltyMapper,
    @Named(CouponUnlockDataModule.COUPON_UNLOCK_API) private val couponUnlockMapper: LoyaltyMapper,
    private val qualifioGameTokenMapper: QualifioGameTokenMapper,
    private val mandateMapper: MandateMapper,
    private val marketplaceMapper: MarketplaceMapper,
    private val loyaltyMpCouponsMapper: LoyaltyMpCouponsMapper,
    private val cidaasApiMapper: CidaasApiMapper,
    private val mssAPIMapper: MSSAPIMapper,
    private val xtraApiMapper: XtraApiMapper,
    private val kScanDzFarewellApiMapper: KScanDzFarewellApiMapper,
    private val coreConfig: CoreConfig
) {

    // As an operator, the initializer is called like a function, e.g. initializer(). Each call
    // creates new instances of the context-built mappers and passes them together with the same
    // injected ones again. How repeated registrations are handled is left to
    // ApiHolder.addApiMapper.
    operator fun invoke() {
        // The array mixes injected mappers with ones constructed here. arrayOf infers the element
        // type as the common supertype of all entries, so any entry added here must share that
        // supertype. That supertype must also fit the vararg parameter of addApiMapper. The listed
        // order is the order in which the holder receives the mappers.
        val apiMappers = arrayOf(
            OfferAlarmApiMapper(context),
            RecipesApiMapper(context),
            StoreApiMapper(context),
            ContentMapper(context),
            ConcessionaireApiMapper(context),
            kCardMapper,
            shoppingHistoryMapper,
            shoppingHistoryV2Mapper,
            partnerBenefitsMapper,
            couponsMapper,
            mandateMapper,
            smpMapper,
            loyaltyCustomerMapper,
            loyaltyGameMapper,
            qualifioGameTokenMapper,
            contentPartnershipMapper,
            loyaltyMpCouponsMapper,
            privaTraCrmRecallMapper,
            couponUnlockMapper,
            LoyaltyInfoMapper(context),
            SMPMapper(context),
            MPayAPIMapper(context),
            mssAPIMapper,
            marketplaceMapper,
            xtraApiMapper,
            InAppReviewApiMapper(context),
            UmbrellaProfileApiMapper(context),
            ShoppingListV2ApiMapper(context, coreConfig),
            cidaasApiMapper,
            PersonalisedOfferApiMapper(context, coreConfig),
            kScanDzFarewellApiMapper
        )
        // The spread operator passes the array's elements as individual vararg arguments in one
        // call, so all 31 mappers reach the holder together.
        apiHolder.addApiMapper(*apiMappers)
    }
}
