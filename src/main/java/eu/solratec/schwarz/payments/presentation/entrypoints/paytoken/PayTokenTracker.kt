package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.tracking.originName
import eu.solratec.schwarz.payments.presentation.tracking.analyticsName
import eu.solratec.schwarz.payments.requirements.AnalyticsLogger

/**
 * Every method sends one fixed event name plus fixed key/value pairs to the analytics logger; only
 * origin, contentType and state can vary with the arguments.
 */
class PayTokenTracker(
	private val trackEventUseCase: AnalyticsLogger,
) : NotificationTracker {
	/**
	 * To be called when the close button of the biometrics popup is tapped
	 */
	override fun tapBiometricsPopupClose() =
		trackEventUseCase(
			"tap_item",
			"productName" to "lidlpay",
			"screenName" to "lidlpluscard_card_view",
			"itemName" to "lidlpay_biometricspopup_closebutton",
		)

	/**
	 * To be called when showing the activation popup
	 */
	override fun showActivationPopup(customer: String, paymentType: PaymentType) {
		// Origin and contentType are derived from the arguments, so the same popup is reported
		// with different values per customer and payment type.
		trackEventUseCase(
			"display_message",
			"productName" to "schwarzpay",
			"screenName" to "schwarzpay_addpaymentmethodmodal_view",
			"messageName" to "activationpopup",
			"origin" to originName(customer),
			"contentType" to paymentType.analyticsName()
		)
	}

	/**
	 * To be called when the notifications request is shown
	 */
	override fun showNotificationsRequest() {
		// Uses productName "schwarzpay" on the card view screen, unlike the biometrics close and
		// add address events on that screen, which use "lidlpay".
		trackEventUseCase(
			"display_message",
			"productName" to "schwarzpay",
			"screenName" to "lidlpluscard_card_view",
			"messageName" to "asknotifications",
			"contentType" to "bankNotifications",
		)
	}

	/**
	 * To be called when the user taps on the negative button of the expired payment method modal in the select card state
	 */
	override fun tapExpiredPaymentMethodNegativeSelectCard() {
		// The four expired payment method tap events share screenName and differ only in itemName
		// (positive or negative button) and state (selectCard or addNewCard); keep both fields
		// when editing so the combinations stay distinct.
		trackEventUseCase(
			"tap_item",
			"productName" to "schwarzpay",
			"screenName" to "schwarzpay_cardexpiredpopup_view",
			"itemName" to "schwarzpay_expiredpaymentmethodmodal_negativebutton",
			"origin" to "inStore",
			"contentType" to "card",
			"state" to "selectCard",
		)
	}

	/**
	 * To be called when the add address message is shown
	 */
	override fun showAddAddressMessage() {
		// Sends no origin, contentType or state, unlike the other display_message events.
		trackEventUseCase(
			"display_message",
			"productName" to "lidlpay",
			"screenName" to "lidlpluscard_card_view",
			"messageName" to "addaddress",
		)
	}

	/**
	 * To be called when the user taps on the "Settings" button on the asknotifications modal
	 */
	override fun tapNotificationsSettings() {
		// contentType "bankNotifications" matches showNotificationsRequest so the tap can be
		// linked to that display.
		trackEventUseCase(
			"tap_item",
			"productName" to "schwarzpay",
			"screenName" to "lidlpluscard_card_view",
			"itemName" to "schwarzpay_asknotifications_settingsbutton",
			"contentType" to "bankNotifications",
		)
	}

	/**
	 * To be called when the user taps on the positive button of the expired payment method modal in the select card state
	 */
	override fun tapExpiredPaymentMethodPositiveSelectCard() {
		trackEventUseCase(
			"tap_item",
			"productName" to "schwarzpay",
			"screenName" to "schwarzpay_cardexpiredpopup_view",
			"itemName" to "schwarzpay_expiredpaymentmethodmodal_positivebutton",
			"origin" to "inStore",
			"contentType" to "card",
			"state" to "selectCard",
		)
	}

	/**
	 * To be called when the user taps on the "Activate" button on the activation popup.
	 */
	override fun tapActivationPositive(customer: String, paymentType: PaymentType, profileStatusForAnalytics: PayTokenState) {
		// state is taken from the profile status passed in, whereas the other events with a state
		// use fixed values.
		trackEventUseCase(
			"tap_item",
			"productName" to "schwarzpay",
			"screenName" to "schwarzpay_addpaymentmethodmodal_view",
			"itemName" to "schwarzpay_activationpopup_positivebutton",
			"origin" to originName(customer),
			"contentType" to paymentType.analyticsName(),
			"state" to profileStatusForAnalytics.value,
		)
	}

	/**
	 * To be called when the expired payment method modal is shown in the add new card state
	 */
	override fun showExpiredPaymentMethodModal() {
		// Pairs with showExpiredPaymentMethodModalSelectCard; the two differ only in the state
		// value.
		trackEventUseCase(
			"display_message",
			"productName" to "schwarzpay",
			"screenName" to "schwarzpay_cardexpiredpopup_view",
			"messageName" to "expiredpaymentmethodmodal",
			"origin" to "inStore",
			"contentType" to "card",
			"state" to "addNewCard",
		)
	}

	/**
	 * To be called when the expired payment method modal is shown in the select card state
	 */
	override fun showExpiredPaymentMethodModalSelectCard() {
		trackEventUseCase(
			"display_message",
			"productName" to "schwarzpay",
			"screenName" to "schwarzpay_cardexpiredpopup_view",
			"messageName" to "expiredpaymentmethodmodal",
			"origin" to "inStore",
			"contentType" to "card",
			"state" to "selectCard",
		)
	}

	/**
	 * To be called when the user taps on the "Add new card" button on the expired payment method modal
	 */
	override fun tapExpiredPaymentMethodPositiveAddNewCard() {
		trackEventUseCase(
			"tap_item",
			"productName" to "schwarzpay",
			"screenName" to "schwarzpay_cardexpiredpopup_view",
			"itemName" to "schwarzpay_expiredpaymentmethodmodal_positivebutton",
			"origin" to "inStore",
			"contentType" to "card",
			"state" to "addNewCard",
		)
	}

	/**
	 * To be called when the user taps on the negative button of the expired payment method modal in the add new card state
	 */
	override fun tapExpiredPaymentMethodNegativeAddNewCard() {
		trackEventUseCase(
			"tap_item",
			"productName" to "schwarzpay",
			"screenName" to "schwarzpay_cardexpiredpopup_view",
			"itemName" to "schwarzpay_expiredpaymentmethodmodal_negativebutton",
			"origin" to "inStore",
			"contentType" to "card",
			"state" to "addNewCard",
		)
	}
}
