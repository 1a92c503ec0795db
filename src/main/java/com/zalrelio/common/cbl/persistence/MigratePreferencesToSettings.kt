/*
 * Copies the legacy default shared preferences into the settings entity once, then clears those
 * preferences and marks them migrated. Missing keys take fixed defaults, and the old single
 * shopping list becomes a one-item favourites list.
 */
package com.zalrelio.common.cbl.persistence

import android.content.Context
import androidx.preference.PreferenceManager
import com.zalrelio.common.model.SettingsEntity
import com.zalrelio.util.StringUtils
import zalrelio.com.coachbasebinderapi.CoachBinderException

object MigratePreferencesToSettings {

	@Throws(CoachBinderException::class)
	fun migrate(context: Context?, settings: SettingsEntity) {
		// A null context gives no preferences, so the whole migration is skipped.
		val settingsModel = context?.let { PreferenceManager.getDefaultSharedPreferences(it) }
		// The "migrated" flag written at the end makes every later call return here.
		if (settingsModel?.getBoolean("migrated", false) == true) return
		settingsModel?.let {
			settings.lastDayOfValidation = it.getInt(LAST_DAY_OF_VALIDATION, -1)
			settings.firstShoppingList = it.getBoolean(CREATE_SHOPPING_LIST_AT_FIRST_START, false)
			settings.onboardingShown = it.getBoolean(ONBOARDING_SHOWN, false)
			settings.shareOnboardingShown = it.getBoolean(SHARE_ONBOARDING_SHOWN, false)
			settings.homeStoreId = it.getString(HOME_STORE_ID, "XX0000")
			// The old preferences hold no zip, so the zip gets its default.
			settings.homeStoreZip = "00000"
			val dbShoppingList = it.getString(SHOPPING_LIST, "")
			// A non-blank legacy list id becomes a one-element list, so "abc" gives ["abc"]; a
			// blank or missing value gives an empty list.
			val migratedFavShoppingLists = if (StringUtils.isNotBlank(dbShoppingList)) dbShoppingList?.let {
				listOf(
					dbShoppingList
				)
			} else emptyList()
			settings.favShoppingLists = migratedFavShoppingLists
			// Sync timestamps missing from the old preferences fall back to DEFAULT_DATE_STRING.
			settings.lastOfferSync = it.getString(LAST_OFFER_SYNC, DEFAULT_DATE_STRING)
			settings.lastStoreSync = it.getString(LAST_STORE_SYNC, DEFAULT_DATE_STRING)
			settings.lastRecipeSync = it.getString(LAST_RECIPE_SYNC, DEFAULT_DATE_STRING)
			settings.offerValidity = it.getLong(OFFERVALIDITY, 0)
			settings.homeStoreChanged = it.getBoolean(HOMESTORECHANGED, false)
			settings.preorg = it.getBoolean(SHOWPREORG, false)
			settings.postreorg = it.getBoolean(SHOWPOSTREORG, false)
			settings.preorgDay = it.getInt(PREORGDAY, 0)
			// Saving comes before clearing: if save throws, the preferences stay untouched and the
			// next call retries the migration.
			settings.save()
			// clear() drops every old key, so only the migrated flag remains in the default
			// preferences.
			it.edit().clear().putBoolean("migrated", true).apply()
		}
	}

	private const val LAST_DAY_OF_VALIDATION = "lastDayOfValidation"
	private const val ONBOARDING_SHOWN = "onboardingShown"
	private const val CREATE_SHOPPING_LIST_AT_FIRST_START = "firstShoppingList"
	private const val SHARE_ONBOARDING_SHOWN = "shareOnboardingShown"
	private const val HOME_STORE_ID = "HomeStoreId"
	private const val SHOPPING_LIST = "shoppingList"
	private const val LAST_OFFER_SYNC = "lastoffersync"
	private const val LAST_STORE_SYNC = "laststoresync"
	private const val LAST_RECIPE_SYNC = "lastrecipesync"
	private const val DEFAULT_DATE_STRING = "1070/01/01 00:00:00"
	private const val OFFERVALIDITY = "offerValidity"
	private const val HOMESTORECHANGED = "HomeStoreChanged"
	private const val SHOWPREORG = "preorg"
	private const val SHOWPOSTREORG = "postreorg"
	private const val PREORGDAY = "preorgDay"

}
