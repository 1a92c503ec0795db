/*
 * Copies the values of the old default SharedPreferences into a SettingsEntity once and saves it.
 * It then wipes those preferences, leaving only a "migrated" flag so later calls skip the copy.
 * Every key is read with a fallback, so missing keys still give a complete entity, and the entity
 * passed in is always the one returned, changed or not.
 */
package zalrelio.com.business.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import zalrelio.com.coachbasebinderapi.CoachBinderException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zalrelio.com.business.utils.StringUtils;

public class MigratePreferencesToSettings {

    private static final String TAG = MigratePreferencesToSettings.class.getSimpleName();

    private static final String LAST_DAY_OF_VALIDATION = "lastDayOfValidation";
    private static final String CREATE_SHOPPING_LIST_AT_FIRST_START = "firstShoppingList";
    private static final String ONBOARDING_SHOWN = "onboardingShown";
    private static final String SHARE_ONBOARDING_SHOWN = "shareOnboardingShown";
    private static final String HOME_STORE_ID = "HomeStoreId";
    private static final String SHOPPING_LIST = "shoppingList";
    private static final String LAST_OFFER_SYNC = "lastoffersync";
    private static final String LAST_STORE_SYNC = "laststoresync";
    private static final String LAST_RECIPE_SYNC = "lastrecipesync";
    private static final String OFFERVALIDITY = "offerValidity";
    private static final String HOMESTORECHANGED = "HomeStoreChanged";
    private static final String STAGINGDATE = "stagingDate";
    private static final String SHOWPREORG = "preorg";
    private static final String SHOWPOSTREORG = "postreorg";
    private static final String PREORGDAY = "preorgDay";
    private static final String OFFER_SYNC_MIGRATED = "syncOffersMigrated";
    /**
     * Fallback for the three sync timestamps; at 19 characters it matches the length of the long
     * pattern that SettingsManager's date parser checks for.
     */
    private static final String DEFAULT_DATE_STRING = "1070/01/01 00:00:00";

    public static SettingsEntity migrate(Context context, final SettingsEntity settings) throws CoachBinderException {
        // Without a context nothing is read and the flag is not set, so a later call with a
        // context still migrates.
        if (context == null) {
            Log.w(TAG, "context is null");
            return settings;
        }
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // set all values from old shared preferences
        if (!preferences.getBoolean("migrated", false)) {
            // A blank or missing value gives an empty mutable list; otherwise a one-element
            // immutable list holding the old id.
            String oldShoppingList = preferences.getString(SHOPPING_LIST, "");
            List<String> shoppingLists = StringUtils.isNotBlank(oldShoppingList) ? Collections.singletonList(oldShoppingList)
                    : new ArrayList<>();

            settings.builder()
                    .setLastDayOfValidation(preferences.getInt(LAST_DAY_OF_VALIDATION, -1))
                    .setFirstShoppingList(preferences.getBoolean(CREATE_SHOPPING_LIST_AT_FIRST_START, false))
                    .setOnboardingShown(preferences.getBoolean(ONBOARDING_SHOWN, false))
                    .setShareOnboardingShown(preferences.getBoolean(SHARE_ONBOARDING_SHOWN, false))
                    .setHomeStoreId(
                            preferences.getString(HOME_STORE_ID, "XX0000"))
                    .setHomeStoreZip(
                            "00000")
                    .setFavShoppingLists(shoppingLists)
                    .setLastOfferSync(preferences.getString(LAST_OFFER_SYNC, DEFAULT_DATE_STRING))
                    .setLaststoresyncV3(preferences.getString(LAST_STORE_SYNC, DEFAULT_DATE_STRING))
                    .setLastRecipeSync(preferences.getString(LAST_RECIPE_SYNC, DEFAULT_DATE_STRING))
                    .setOfferValidity(preferences.getLong(OFFERVALIDITY, 0))
                    .setHomeStoreChanged(preferences.getBoolean(HOMESTORECHANGED, false))
                    .setStagingDate(preferences.getString(STAGINGDATE, ""))
                    .setPreorg(preferences.getBoolean(SHOWPREORG, false))
                    .setPostreorg(preferences.getBoolean(SHOWPOSTREORG, false))
                    .setPreorgDay(preferences.getInt(PREORGDAY, 0))
                    .setSyncOffersMigrated(preferences.getBoolean(OFFER_SYNC_MIGRATED, false))
                    .exit()
                    .save();


            // Runs only after save returns, so if save throws, the flag stays unset and the next
            // call retries. The editor applies clear before the put whatever their order, so the
            // flag survives, and apply writes to disk asynchronously.
            preferences.edit().clear().putBoolean("migrated", true).apply();
        }
        return settings;
    }
}
