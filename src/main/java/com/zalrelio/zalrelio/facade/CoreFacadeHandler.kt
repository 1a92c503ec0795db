/*
 * Fills the shared coreFacade with adapter objects and singleton instances when the handler is
 * constructed, so that shared modules can reach CRM, analytics, snackbar, country-config and REST
 * features through common facade interfaces. Through Kotlin delegation, coreFacade, crmFacade,
 * analyticsFacade and context all come from the BaseFacade passed in. Most analytics calls turn
 * facade items into copies and forward them to analyticsFacade's event controller. trackAction
 * instead goes straight to the AnalyticsEventController_ singleton. Some singletons are fetched
 * once during init, while the adapter objects fetch theirs on every call, and the user-info API is
 * only built when its provider lambda is invoked.
 */
package com.zalrelio.zalrelio.facade

import com.zalrelio.common.account.UserInfoApi
import com.zalrelio.common.analytics.AnalyticsAction
import com.zalrelio.common.analytics.Channel
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.common.facade.AppShortcutFacade
import com.zalrelio.common.facade.LoyaltyButtonRendererFacade
import com.zalrelio.common.facade.LoyaltyImagesHolderFacade
import com.zalrelio.common.facade.OptimizelyTrackingFacade
import com.zalrelio.common.facade.SnackBarManagerFacade
import com.zalrelio.consentbanner.data.PrivacySettingsManager_
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInfoRepository_
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_
import com.zalrelio.dao.CountryConfigDao_
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_
import com.zalrelio.network.rest.RestApiFactory_
import com.zalrelio.uicore.snackbar.KSnackbarManager_
import com.zalrelio.util.logging.RemoteLogger_

import zalrelio.com.analytics.OptimizelyTracking_
import zalrelio.com.analytics.analytics.AnalyticsEventController_

/**
 * All of the work happens in init, so constructing this object is what wires the facades. The
 * members it reads (coreFacade, crmFacade, analyticsFacade, context) resolve to the delegate's own
 * members, so the delegate must already hold usable values for them when the handler is created.
 */
class CoreFacadeHandler(baseFacade: BaseFacade) : BaseFacade by baseFacade {

    init {
        // The flavor is a literal fixed at construction, not read from any build setting.
        coreFacade.appBuildFlavor = "pr"
        coreFacade.appShortcutFacade = object : AppShortcutFacade {
            override fun configureKCardShortcut(shouldSubscribe: Boolean?) {
                // A null flag calls the no-argument overload, so the CRM side picks its own
                // default. A non-null flag is passed through: for example, false becomes
                // configureKCardShortcut(false).
                if (shouldSubscribe == null) {
                    crmFacade.appShortcutFacade.configureKCardShortcut()
                } else {
                    crmFacade.appShortcutFacade.configureKCardShortcut(shouldSubscribe)
                }
            }

        }
        coreFacade.loyaltyButtonRendererFacadeFacade = object : LoyaltyButtonRendererFacade {
            override fun renderLoyaltyCardButton(hide: Boolean?) {
                // A null hide is treated as false, which renders the button. If
                // crmFacade.loyaltyButtonRenderer is null, the call is dropped without any error.
                crmFacade.loyaltyButtonRenderer?.renderLoyaltyCardButton(hide ?: false)
            }
        }
        coreFacade.optimizelyTrackingFacade = object : OptimizelyTrackingFacade {
            override fun trackEvent(event: String, attributes: Map<String, Any>){
                // The singleton is looked up through context on each call, and the event and
                // attributes are passed on unchanged.
                OptimizelyTracking_.getInstance_(context).trackEvent(event, attributes)
            }
        }
        coreFacade.analyticsEventControllerFacade = object : AnalyticsEventControllerFacade {
            override fun trackAction(action: AnalyticsAction) {
                // Unlike the other tracking methods, this one skips analyticsFacade and goes to
                // the controller singleton. It converts the action to the analytics model first
                // and passes null as the second argument.
                AnalyticsEventController_.getInstance_(context)
                    .trackNonLoggedAction(action.toBusinessAnalyticsAction(), null)
            }

            override fun trackCustomEvent(eventName: String, attributes: Map<String, Any?>) {
                // This and every later method reach the controller through
                // getEventControllerFacade(). When that returns null, the event is discarded
                // without error.
                analyticsFacade.getEventControllerFacade()?.trackCustomEvent(eventName, attributes)
            }

            override fun trackPageVisit(
                channel: Channel,
                trackType: String?,
                pageName: String,
                featureType: String,
                pageType: String,
                additionalValues: Map<*, *>?
            ) {
                analyticsFacade.getEventControllerFacade()?.trackPageVisit(
                    channel,
                    trackType,
                    pageName,
                    featureType,
                    pageType,
                    additionalValues
                )
            }

            override fun trackItemList(
                listName: String,
                recommenderLabel: String?,
                items: List<AnalyticsEventControllerFacade.Item>,
                attributes: Map<String, Any?>?
            ) {
                // Items are copied one at a time with toBusinessItem, keeping their order, and an
                // empty list forwards as an empty list.
                analyticsFacade.getEventControllerFacade()?.trackItemList(
                    listName,
                    recommenderLabel,
                    items.map { it.toBusinessItem() },
                    attributes
                )
            }

            override fun trackSelectPromotion(
                item: AnalyticsEventControllerFacade.Item,
                attributes: Map<String, Any?>
            ) {
                analyticsFacade.getEventControllerFacade()?.trackSelectPromotion(item.toBusinessItem(), attributes)
            }

            override fun trackSelectedItem(
                listName: String,
                recommenderLabel: String?,
                item: AnalyticsEventControllerFacade.Item,
                channel: Channel
            ) {
                analyticsFacade.getEventControllerFacade()?.trackSelectedItem(
                    listName,
                    recommenderLabel,
                    item.toBusinessItem(),
                    channel
                )
            }

            override fun trackAddToCart(
                item: AnalyticsEventControllerFacade.Item,
                channel: Channel
            ) {
                analyticsFacade.getEventControllerFacade()?.trackAddToCart(item.toBusinessItem(), channel)
            }

            override fun trackRemoveFromCart(
                item: AnalyticsEventControllerFacade.Item,
                channel: Channel
            ) {
                analyticsFacade.getEventControllerFacade()?.trackRemoveFromCart(item.toBusinessItem(), channel)
            }

            override fun trackViewCart(
                items: List<AnalyticsEventControllerFacade.Item>,
                totalValue: Float,
                shipping: Float,
                currency: String,
                channel: Channel
            ) {
                // The totals, shipping and currency are forwarded as given, with no rounding or
                // conversion here.
                analyticsFacade.getEventControllerFacade()?.trackViewCart(items.map { it.toBusinessItem() }, totalValue, shipping, currency, channel)
            }

            override fun trackPurchase(
                transactionId: String,
                isCashInAdvance: Boolean,
                value: Float,
                shipping: Float,
                tax: Float,
                commission: Float,
                items: List<AnalyticsEventControllerFacade.Item>,
                couponAnalyticsItem: AnalyticsEventControllerFacade.Item?,
                channel: Channel
            ) {
                // The coupon item is optional: the safe call keeps a null coupon null instead of
                // copying it, while every entry in items is copied.
                analyticsFacade.getEventControllerFacade()?.trackPurchase(transactionId, isCashInAdvance, value, shipping, tax, commission, items.map { it.toBusinessItem() }, couponAnalyticsItem?.toBusinessItem(), channel)
            }

            override fun trackViewPromotion(
                item: AnalyticsEventControllerFacade.Item,
                channel: Channel
            ) {
                analyticsFacade.getEventControllerFacade()?.trackViewPromotion(item.toBusinessItem(), channel)
            }

            override fun trackRemoveCoupon(
                item: AnalyticsEventControllerFacade.Item,
                location: String,
                channel: Channel
            ) {
                analyticsFacade.getEventControllerFacade()?.trackRemoveCoupon(item.toBusinessItem(), location, channel)
            }

            override fun trackRawEvent(name: String, jsonParams: String?, channel: Channel) {
                analyticsFacade.getEventControllerFacade()?.trackRawEvent(name, jsonParams, channel)
            }

            override fun trackDefaultPageVisit(
                pageName: String,
                featureType: String,
                pageType: String,
                additionalValues: Map<*, *>?
            ) {
                // Fills in channel STATIONARY and track type "state", the same values that
                // getDefaultChannel and getTrackTypeState return. Changing one without the others
                // would make default page visits disagree with what callers read as the defaults.
                analyticsFacade.getEventControllerFacade()?.trackPageVisit(Channel.STATIONARY, "state", pageName, featureType, pageType, additionalValues)
            }

            override fun getVisitorInfo(): String? {
                // Returns null both when no controller is available and when the controller itself
                // has no visitor info.
                return analyticsFacade.getEventControllerFacade()?.getVisitorInfo()
            }

            override fun setUserId(userId: String?) {
                analyticsFacade.getEventControllerFacade()?.setUserId(userId)
            }

            override fun setVisitorInfoURL(url: String) {
                analyticsFacade.getEventControllerFacade()?.setVisitorInfoURL(url)
            }

            override fun setAepCampaignData(trackInfo: Map<String, String>) {
                analyticsFacade.getEventControllerFacade()?.setAepCampaignData(trackInfo)
            }

            override fun addMultivariateTestingPayload(aBTestCollection: String?) {
                analyticsFacade.getEventControllerFacade()?.addMultivariateTestingPayload(aBTestCollection)
            }

            override fun getTrackTypeState(): String {
                // Must stay the same as the literal used by trackDefaultPageVisit above.
                return "state"
            }

            override fun getDefaultChannel(): Channel {
                return Channel.STATIONARY
            }
        }
        // These four singletons, and the country-config one below, are resolved right away with
        // context, so context has to be usable during construction. The other adapters defer their
        // lookups until they are called.
        coreFacade.loyaltyCustomerManagerFacade = LoyaltyCustomerManager_.getInstance_(context)
        coreFacade.privacySettingsManager = PrivacySettingsManager_.getInstance_(context)
        coreFacade.loyaltyInfoRepositoryFacade = LoyaltyInfoRepository_.getInstance_(context)
        coreFacade.mPayDataFacade = MPayUserProfileViewModel_.getInstance_(context)
        coreFacade.snackBarManagerFacade = object : SnackBarManagerFacade {
            override fun showInfoErrorSnackbar(translationId: Int) {
                // The snackbar manager is fetched per call, and the translation id is forwarded
                // unchanged.
                KSnackbarManager_.getInstance_(context).showInfoErrorSnackbar(translationId)
            }
        }
        coreFacade.loyaltyImagesHolderFacade = object : LoyaltyImagesHolderFacade {
            // Because this is a suspend function, the calling coroutine waits until the removal
            // call returns. The manager singleton is fetched on each call.
            override suspend fun removeAllLoyaltyImages() {
                LoyaltyInformationManager_.getInstance_(context).removeAllLoyaltyImages()
            }
        }
        // The DAO singleton itself is assigned as the facade, with no adapter around it.
        coreFacade.countryConfigManagerFacade = CountryConfigDao_.getInstance_(context)
        // The provider captures this handler. Each call runs createUserInfoApi again and logs a
        // line each time, so a caller that wants a single client has to keep the result itself.
        coreFacade.userInfoApiProvider = { createUserInfoApi(this) }
    }

    /**
     * Takes the handler explicitly and uses its context both for the remote log entry and for the
     * REST factory that builds the UserInfoApi client.
     */
    private fun createUserInfoApi(handler: CoreFacadeHandler) : UserInfoApi {
        RemoteLogger_.getInstance_(handler.context).log("UserInfoApiProvider is initialized")
        return RestApiFactory_.getInstance_(handler.context).createClientApi(UserInfoApi::class.java)
    }

    /**
     * Copies each field by name into the analytics model type of the same name. The one change is
     * that a null additionalEvent becomes an empty string, while every other field passes through
     * as it is.
     */
    private fun AnalyticsAction.toBusinessAnalyticsAction() : zalrelio.com.analytics.analytics.model.AnalyticsAction{
        return zalrelio.com.analytics.analytics.model.AnalyticsAction(
            featureType = this.featureType,
            pageType = this.pageType,
            pageName = this.pageName,
            actionName = this.actionName,
            conversionType = this.conversionType,
            conversionDetail = this.conversionDetail,
            conversionSubDetail1 = this.conversionSubDetail1,
            conversionSubDetail2 = this.conversionSubDetail2,
            additionalEvent = this.additionalEvent ?: "",
            channel = this.channel
        )
    }

    /**
     * Builds a new Item of the same type by copying each listed field by name, so the result
     * matches the source field for field. A field of Item left out of this list is not copied from
     * the source, so new fields must be added here to reach the controller.
     */
    private fun AnalyticsEventControllerFacade.Item.toBusinessItem() : AnalyticsEventControllerFacade.Item{
        return AnalyticsEventControllerFacade.Item(
            id = this.id,
            name = this.name,
            quantity = this.quantity,
            value = this.value,
            shipping = this.shipping,
            sellerId = this.sellerId,
            brand = this.brand,
            categories = this.categories,
            ratingAverage = this.ratingAverage,
            ratingCount = this.ratingCount,
            uvp = this.uvp,
            strikeoutPrice = this.strikeoutPrice,
            condition = this.condition,
            index = this.index,
            badge = this.badge,
            status = this.status,
            deliveryDuration = this.deliveryDuration,
            isFBKOffer = this.isFBKOffer,
            isHaulerProduct = this.isHaulerProduct,
            productAgeVerification = this.productAgeVerification,
            zipCodeChanged = this.zipCodeChanged,
            isNDDProduct = this.isNDDProduct,
            zipCode = this.zipCode,
            isFasterDelivery = this.isFasterDelivery,
            defaultMinDeliveryDays = this.defaultMinDeliveryDays,
            defaultMaxDeliveryDays = this.defaultMaxDeliveryDays,
            effectiveMaxDeliveryDays = this.effectiveMaxDeliveryDays,
            effectiveMinDeliveryDays = this.effectiveMinDeliveryDays,
            promotionId = this.promotionId,
            promotionName = this.promotionName,
            locationId = this.locationId,
            promotionCpc = this.promotionCpc,
            creativeName = this.creativeName,
            currency = this.currency,
            couponId = this.couponId,
            couponDiscount = this.couponDiscount,
            couponDiscountPrice = this.couponDiscountPrice,
            couponSource = this.couponSource,
            couponType = this.couponType,
            remainingMinOrderValue = this.remainingMinOrderValue,
            couponMinOrderValue = this.couponMinOrderValue,
            itemVariant = this.itemVariant
        )
    }
}
