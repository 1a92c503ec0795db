/*
 * Sends card detail analytics by passing the track-event use case an event name followed by
 * key-value pairs. Both events carry the same product, screen and content-type pairs, and content
 * type comes from paymentType.analyticsName(). Only the view event also reports card status, which
 * is derived from the expiry flags.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase
import eu.solratec.schwarz.payments.presentation.tracking.cardStatus
import eu.solratec.schwarz.payments.presentation.tracking.analyticsName

internal class CardDetailTrackerImpl(
    private val trackEventUseCase: InternalSchwarzPayTrackEventUseCase
) : CardDetailTracker {

    private companion object {
        const val EVENT_VIEW_ITEM = "view_item"
        const val EVENT_TAP_ITEM = "tap_item"

        const val EVENT_PRODUCT_NAME = "productName"
        const val PRODUCT_NAME = "schwarzpay"

        const val EVENT_SCREEN_NAME = "screenName"
        const val SCREEN_NAME = "schwarzpay_carddetail_view"

        const val EVENT_ITEM_NAME = "itemName"
        const val EVENT_CONTENT_TYPE = "contentType"
        /**
         * Key under which trackViewItem sends the result of cardStatus, not the payment type.
         */
        const val PAYMENT_TYPE = "state"

        /**
         * Same string as SCREEN_NAME, so a view event sends one value under both screenName and
         * itemName.
         */
        const val VIEW_ITEM = "schwarzpay_carddetail_view"
        const val TAP_ITEM = "schwarzpay_carddetail_deletecardbutton"
    }

    override fun trackViewItem(
        paymentType: PaymentType,
        paymentMethodDetailUI: PaymentMethodDetailUI
    ) {
        // The first argument is the event name, and each following Pair is one event parameter.
        trackEventUseCase(
            EVENT_VIEW_ITEM,
            EVENT_PRODUCT_NAME to PRODUCT_NAME,
            EVENT_SCREEN_NAME to SCREEN_NAME,
            EVENT_ITEM_NAME to VIEW_ITEM,
            PAYMENT_TYPE to cardStatus(paymentMethodDetailUI.isExpired, paymentMethodDetailUI.isAboutToExpire),
            EVENT_CONTENT_TYPE to paymentType.analyticsName()
        )
    }

    override fun trackDeleteCardTap(
        paymentType: PaymentType
    ) {
        // The delete-tap event leaves out card status, so it needs only the payment type.
        trackEventUseCase(
            EVENT_TAP_ITEM,
            EVENT_PRODUCT_NAME to PRODUCT_NAME,
            EVENT_SCREEN_NAME to SCREEN_NAME,
            EVENT_ITEM_NAME to TAP_ITEM,
            EVENT_CONTENT_TYPE to paymentType.analyticsName()
        )
    }
}
