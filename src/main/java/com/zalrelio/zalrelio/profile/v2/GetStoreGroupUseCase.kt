/*
 * Builds the store section of the profile by asking the injected availability, feature-flag and
 * loyalty checks on each call and adding one ProfileItem for each check that passes, in a fixed
 * order that sets the list order. The filled list is then wrapped in a ProfileGroup of type STORE
 * with the my_store title. Nothing is cached, so every invoke asks all the checks again.
 */
package com.zalrelio.zalrelio.profile.v2

import com.zalrelio.common.facade.privatra.PrivaTraAvailableUseCase
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.echarge.usecase.EMobilityEnabledUseCase
import com.zalrelio.echarge.usecase.EMobilityWalletEnabledUseCase
import com.zalrelio.zalrelio.R
import com.zalrelio.payment.SchwarzPaymentAvailableUseCase
import javax.inject.Inject

class GetStoreGroupUseCase @Inject constructor(
	private val privaTraAvailableUseCase: PrivaTraAvailableUseCase,
	private val schwarzPaymentAvailableUseCase: SchwarzPaymentAvailableUseCase,
	private val loyaltyCustomerManager: LoyaltyCustomerManager,
	private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
	private val emobilityEnabledUseCase: EMobilityEnabledUseCase,
	private val emobilityWalletEnabledUseCase: EMobilityWalletEnabledUseCase,
	private val xtraFeaturesManager: XtraFeaturesManagerImpl
) {

	/**
	 * loggedIn gates only the shopping-history entry, while card management and the e-charge
	 * wallet check loyalty status alone, whatever loggedIn is.
	 */
	operator fun invoke(loggedIn: Boolean): ProfileGroup {
		return mutableListOf<ProfileItem>()
			.apply {
				// Privatra and K pay share icon and label, so both can appear at once with
				// different tags.
				if (privaTraAvailableUseCase()) {
					add(ProfileItem(R.drawable.ic_k_pay_icon_dark, R.string.kaufand_pay, ItemTag.PRIVATRA))
				}
				if (schwarzPaymentAvailableUseCase()) {
					add(ProfileItem(R.drawable.ic_k_pay_icon_dark, R.string.kaufand_pay, ItemTag.K_PAY))
				}
				// The xtra flag switches between the store finder here and recipes at the end, so
				// exactly one of the two is ever present.
				if (!xtraFeaturesManager.isXtraFeatureEnabled()) {
					add(ProfileItem(R.drawable.ic_store_icon_greyed_out, R.string.zalrelio_store_search, ItemTag.STORE_FINDER))
				}
				// Shopping list and offer alarm carry no condition and appear in every group built
				// here.
				add(ProfileItem(R.drawable.ic_shopping_list_bottom_navigation, R.string.shopping_list_bottom_nav_label, ItemTag.SHOPPING_LIST))
				if (loggedIn) {
					if (loyaltyCustomerManager.isLoyaltyCustomerActive()) {
						add(ProfileItem(R.drawable.ic_store_shopping_cart, R.string.groceries_text, ItemTag.SHOPPING_HISTORY))
					}
				}
				// Needs all three: active loyalty, a home store outside Moldova and the xtra flag
				// off; for example, an active loyalty customer with a Moldovan home store gets no
				// card-management entry.
				if (loyaltyCustomerManager.isLoyaltyCustomerActive() && getHomeStoreCountryCodeUseCase() != CountryCode.MOLDOVA && !xtraFeaturesManager.isXtraFeatureEnabled()) {
					add(ProfileItem(R.drawable.ic_kcard_mngmnt, R.string.card_management, ItemTag.K_CARD_MANAGEMENT))
				}
				add(ProfileItem(R.drawable.ic_offer_alarm_bell, R.string.offer_alarm_bottom_nav_label, ItemTag.OFFER_ALARM))
				if (emobilityEnabledUseCase()) {
					add(ProfileItem(R.drawable.ic_e_charge, R.string.e_charge_entry_title, ItemTag.E_MOBILITY))
				}
				// Uses the same pay icon as the payment entries, but with its own label and tag.
				if (emobilityWalletEnabledUseCase() && loyaltyCustomerManager.isLoyaltyCustomerActive()) {
					add(ProfileItem(R.drawable.ic_k_pay_icon_dark, R.string.e_charge_wallet_entry_title, ItemTag.E_MOBILITY_WALLET))
				}
				if (xtraFeaturesManager.isXtraFeatureEnabled()) {
					add(ProfileItem(R.drawable.ic_recipe_bottom_navigation, R.string.recipes, ItemTag.RECIPIES))
				}
			}.run {
				// Inside run, this is the list filled by apply above.
				ProfileGroup(GroupType.STORE, R.string.my_store, this)
			}
	}
}
