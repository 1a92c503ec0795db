/*
 * Keeps the user's app settings in one SettingsEntity and exposes typed getters and setters over
 * it. Every access goes through getSettings, which creates the entity anew and first runs the
 * one-time migration from old SharedPreferences when the entity looks uninitialised. Most setters
 * change one field through builder().exit().save() and log a CblException instead of throwing it.
 * The three-argument setHomeStore is the main flow: it resets dialog flags, moves the push topic,
 * and saves the id, JSON snapshot and recent-store list before handing off to
 * HomeStoreChangeManager. Sync timestamps are kept as strings through one shared date format
 * guarded by FORMATTER_LOCK.
 */
package zalrelio.com.business.data.preferences;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import core.app.business.push.PushTopicService;
import core.app.business.shoppinglist.ShoppingListFavouriteManager;
import core.app.business.shoppinglist.item.ShoppingItemProxy;
import core.app.database.CblException;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import zalrelio.com.business.data.entity.store.Store;
import zalrelio.com.business.data.entity.store.StoreEntity;
import zalrelio.com.business.data.homestore.HomeStoreChangeManager;
import zalrelio.com.business.utils.StringUtils;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@Deprecated
@EBean(scope = EBean.Scope.Singleton)
public class SettingsManager {

    public static final String DB_NAME = "klapp_preferences_db";

    private static final String TAG = SettingsManager.class.getCanonicalName();
    /**
     * SimpleDateFormat is not thread-safe, so every format or parse through mDateFormat holds this
     * lock. These methods take it before the instance lock of getSettings, never the other way
     * round.
     */
    private static final Object FORMATTER_LOCK = new Object();

    @RootContext
    protected Context mContext;

    @Bean protected ShoppingListFavouriteManager mShoppingListFavouriteManager;
    @Bean protected ShoppingItemProxy mShoppingItemProxy;
    @Bean protected HomeStoreChangeManager mHomeStoreChangeManager;

    private final SimpleDateFormat mDateTimeFormat = new SimpleDateFormat(
            "yyyy/MM/dd", Locale.getDefault());

    private final SimpleDateFormat mDateTimeFormatVerbose = new SimpleDateFormat(
            "yyyy/MM/dd HH:mm:ss", Locale.getDefault());



    @AfterInject
    protected void init() {

        try {
            SettingsEntity entity = getSettings();
            List<String> lists = entity.getFavShoppingLists();
            if (lists == null) {
                lists = new ArrayList<>();
                entity.builder().setFavShoppingLists(lists).exit().save();
            }
        } catch (CblException e) {
            Log.e(TAG, "failed to initialise shopping list", e);
        }
    }
    @NonNull
    private synchronized SettingsEntity getSettings() {
        SettingsEntity entity = SettingsEntity.create("shoppingList");
        // migrate data to new db from shared preferences if needed
        try {
            entity = migrate(entity);
        } catch (CblException e) {
            Log.e(TAG, "failed to initialise settings entity", e);
        }
        return entity;
    }



    /**
     * Only dates at midnight are written without time, e.g. 2020/05/03 00:00:00 becomes
     * "2020/05/03"; any other time uses the full pattern.
     */
    private final DateFormat mDateFormat = new DateFormat() {
        @Override
        public StringBuffer format(@NonNull Date date, @NonNull StringBuffer toAppendTo,
                @NonNull FieldPosition fieldPosition) {
            // Uses the default Calendar time zone and ignores milliseconds, so 2020/05/03
            // 00:00:00.500 is still written as "2020/05/03".
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            if (cal.get(Calendar.HOUR_OF_DAY) == 0 && cal.get(Calendar.MINUTE) == 0 && cal.get(Calendar.SECOND) == 0) {
                toAppendTo.append(mDateTimeFormat.format(date));
            } else {
                toAppendTo.append(mDateTimeFormatVerbose.format(date));
            }
            return toAppendTo;
        }

        @Nullable
        @Override
        public Date parse(@NonNull String source, @NonNull ParsePosition pos) {

            Date d;
            // Chooses the parser by the remaining length: "2020/05/03 14:30:00" has 19 characters,
            // the verbose pattern's length, while "2020/05/03" has 10 and goes to the short one.
            // An empty string fails the short parse, so DateFormat.parse(String) throws
            // ParseException, which the getters catch.
            if ((source.length() - pos.getIndex())
                    == mDateTimeFormatVerbose.toPattern().length()) {
                d = mDateTimeFormatVerbose.parse(source, pos);
            } else {
                d = mDateTimeFormat.parse(source, pos);
            }
            return d;
        }
    };

    private synchronized SettingsEntity migrate(SettingsEntity settings) throws CblException {
        // Treated as initialised once a version is set and the home store id differs from
        // "XX0000". Otherwise the preference migration is called, which returns early once the old
        // preferences carry the migrated flag, so a user with no store still passes through it on
        // each read.
        if (settings.getVersion() != null && !"XX0000".equals(settings.getHomeStoreId())) {
            // settings entity seems to be initialised -> store id is set
            return settings;
        }
        return MigratePreferencesToSettings.migrate(mContext, settings);
    }

    @Nullable
    public List<String> getExpandedCategories() {
        return getSettings().getExpandedCategoryIds();
    }

    public String getStagingDate() {
        return getSettings().getStagingDate();
    }

    public void setHomeStore(String homeStore, String zipCode, Context context) {
        // Both reorg dialogs are switched on again for the new store, and its zip is saved before
        // anything else.
        setShowPreReorgaDialog(true);
        setShowPostReorgDialog(true);
        setHomeStoreZip(zipCode);

        // The old id is read before the new one is saved, so the push unsubscribe and
        // notifyListener both get the previous store; re-selecting the same store still runs the
        // full flow, including the syncs.
        String oldHomeStoreId = getHomeStoreId();

        // With no push service both topic calls are skipped and the rest still runs.
        PushTopicService pushTopicService = PushTopicService.Companion.get(context);
        // move the push subscription from the old store topic to the new one
        if (pushTopicService != null) {
            pushTopicService.unsubscribeFromTopic(Collections.singletonList(oldHomeStoreId));
            pushTopicService.subscribeToTopics(Collections.singletonList(homeStore));
        }

        if (!isOnboardingShown()) {
            setOnboardingShown();
        }

        try {
            // Saved before notifyListener, so code it reaches that reads getHomeStoreId sees the
            // new id.
            getSettings().builder().setHomeStoreId(homeStore).exit().save();
        } catch (CblException e) {
            Log.e(TAG, "failed setHomeStore", e);
        }

        // If Store has no entity for the id, the JSON is null and setHomeStore writes "XX0000", so
        // getHomeStore then returns null.
        setHomeStore(parseStoreToJson(homeStore));
        setLastSelectedStore(homeStore);
        mHomeStoreChangeManager.notifyListener(oldHomeStoreId, homeStore, context);
        // The Crashlytics key is set last, after the listeners have run.
        FirebaseCrashlytics.getInstance().setCustomKey("home_store", homeStore);
    }

    // Mark a category as expanded
    public void setExpandedCategoryId(String expandedCategoryId) {
        try {
            // A missing list is first saved empty; a null id or one already present leaves the
            // list as is, which is still saved again.
            if (getSettings().getExpandedCategoryIds() == null) {
                getSettings().builder().setExpandedCategoryIds(new ArrayList<>()).exit().save();
            }
            List<String> ids = getSettings().getExpandedCategoryIds();
            if (expandedCategoryId != null && !ids.contains(expandedCategoryId)) {
                ids.add(expandedCategoryId);
            }
            getSettings().builder().setExpandedCategoryIds(ids).exit().save();
        } catch (CblException e) {
            Log.e(TAG, "failed setExpandedCategoryId", e);
        }
    }

    // Reset list of expanded categories to nothing
    public void resetExpandedCategoryIds() {
        try {
            getSettings().builder().setExpandedCategoryIds(new ArrayList<>()).exit().save();
        } catch (CblException e) {
            Log.e(TAG, "failed resetExpandedCategoryIds", e);
        }
    }

    public void setLastSelectedStore(String id) {
        try {
            if (getSettings().getLastSelectedStores() == null) {
                getSettings().builder().setLastSelectedStores(new ArrayList<>()).exit().save();
            }

            List<String> lastSelectedStores = getSettings().getLastSelectedStores();
            if (lastSelectedStores != null) {
                lastSelectedStores.remove(id);
                // Keeps a most-recent-first list of at most four when it starts with four or
                // fewer: [A,B,C,D] plus E drops D to give [E,A,B,C], while re-selecting C from
                // that gives [C,E,A,B] without dropping anything.
                if (lastSelectedStores.size() == 4) {
                    lastSelectedStores.remove(lastSelectedStores.size() - 1);
                }
                lastSelectedStores.add(0, id);
                getSettings().builder().setLastSelectedStores(lastSelectedStores).exit().save();
            }
        } catch (CblException e) {
            // This log call passes no exception, so the CblException's details are not recorded.
            Log.e(TAG, "couldn't set last selected store");
        }
    }

    @Nullable
    public String getSelectedApp() {
        return getSettings().getSelectedApp();
    }

    public void setSelectedApp(String selectedApp) {
        try {
            getSettings().builder().setSelectedApp(selectedApp).exit().save();
        } catch (CblException e) {
            Log.e(TAG, "failed setSelectedApp", e);
        }
    }

    public void setLastDayOfValidation(int day) {
        try {
            getSettings().builder().setLastDayOfValidation(day).exit().save();
        } catch (CblException e) {
            Log.e(TAG, "failed setLastDayOfValidation", e);
        }
    }

    public int getLaunchCount() {
        // A launch count never saved reads as 0.
        return getSettings().getLaunchCount() != null ?
               getSettings().getLaunchCount() : 0;
    }

    public void setLaunchCount(int launchCount) {
        try {
            getSettings().builder().setLaunchCount(launchCount).exit().save();
        } catch (CblException e) {
            Log.e(TAG, "failed setLaunchCount", e);
        }
    }

    public boolean isOnboardingShown() {
        // A never-saved flag counts as false; the other boolean getters here follow the same rule.
        return getSettings().getOnboardingShown() != null &&
               getSettings().getOnboardingShown();
    }

    /**
     * Unlike the boolean getters this returns the stored Boolean as is, so it is null when never
     * set and callers must not unbox it blindly.
     */
    public Boolean isSyncOffersMigrated() {
        return getSettings().getSyncOffersMigrated();
    }

    /**
     * Only ever sets true; the three-argument setHomeStore calls it when onboarding is not yet
     * marked.
     */
    private void setOnboardingShown() {
        try {
            getSettings()
                    .builder()
                    .setOnboardingShown(true)
                    .exit()
                    .save();
        } catch (CblException e) {
            Log.e(TAG, "failed setOnboardingShown", e);
        }
    }

    public void setShareOnboardingShown(boolean shown) {
        try {
            getSettings()
                    .builder()
                    .setShareOnboardingShown(shown)
                    .exit()
                    .save();
        } catch (CblException e) {
            Log.e(TAG, "failed setShareOnboardingShown", e);
        }
    }

    @Nullable
    private String parseStoreToJson(String storeId) {
        if (storeId == null) {
            return null;
        }
        StoreEntity entity = Store.Companion.get(storeId);
        if (entity != null) {
            return new Gson().toJson(entity.toMap());
        }else{
            return null;
        }
    }

    @Nullable
    private StoreEntity parseFromJson(SettingsEntity entity) {
        if (entity == null || StringUtils.isBlank(entity.getHomeStore()) || entity.getHomeStore().contains("XX0000")) {
            return null;
        }
        Gson gson = new Gson();
        Map<String, Object> map = gson.fromJson(entity.getHomeStore(),
                new TypeToken<Map<String, Object>>() {}.getType());
        return StoreEntity.create(map);

    }

    public void setHomeStore(@Nullable String homeStore) {
        try {
            // Null is stored as "XX0000", the value parseFromJson treats as no home store.
            getSettings().builder().setHomeStore(homeStore == null ? "XX0000" : homeStore).exit().save();
        } catch (CblException e) {
            Log.e(TAG, "failed setFavoriteStores", e);
        }
    }

    @Nullable
    public StoreEntity getHomeStore() {
        return parseFromJson(getSettings());
    }

    public String getHomeStoreZip() {
        return getSettings().getHomeStoreZip();
    }

    @Nullable
    public String getHomeStoreId() {
        return getSettings().getHomeStoreId();
    }

    public void setMergeCardInfoClosed(boolean closed) {
        try {
            getSettings().builder().setMergeCardInfoClosed(closed).exit().save();
        } catch (CblException e) {
            Log.e(TAG, "failed setMergeCardInfoClosed", e);
        }
    }

    public boolean isMergeCardInfoClosed() {
        return getSettings().getMergeCardInfoClosed() != null &&
               getSettings().getMergeCardInfoClosed();
    }

    /**
     * Private, so the zip changes only through the three-argument setHomeStore.
     */
    private void setHomeStoreZip(String zip) {
        try {
            getSettings().builder().setHomeStoreZip(zip).exit().save();
        } catch (CblException e) {
            Log.e(TAG, "failed setHomeStoreZip", e);
        }
    }

    public void setLastOfferSync(Date date) {
            // Formats under the lock; a midnight date is saved as "2020/05/03", any other as
            // "2020/05/03 14:30:00".
            synchronized (FORMATTER_LOCK) {
                try {
                    getSettings()
                            .builder()
                            .setLastOfferSync(mDateFormat.format(date))
                            .exit()
                            .save();
                } catch (CblException e) {
                    Log.e(TAG, "failed setLastOfferSync", e);
                }
            }
    }

    @Nullable
    public Date getLastOfferSync() {
        // A value never saved is parsed as an empty string, which throws and is caught, so the
        // result is null; any other parse failure also gives null.
        Date date = null;
        try {
            synchronized (FORMATTER_LOCK) {
                 date = mDateFormat.parse(getSettings().getLastOfferSync()
                        != null ? getSettings().getLastOfferSync() : "");
            }
        } catch (Exception e) {
            Log.e(TAG, "failed to parse last offer sync", e);
        }
        return date;
    }

    public Date getLastStoreSync() {
        // Same null-on-failure rule as getLastOfferSync, but here the lock covers the whole
        // method, including the log call.
        synchronized (FORMATTER_LOCK) {
            Date date = null;
            try {
                date = mDateFormat.parse(getSettings().getLaststoresyncV3()
                        != null ? getSettings().getLaststoresyncV3() : "");
            } catch (Exception e) {
                Log.e(TAG, "failed to parse last store sync", e);
            }
            return date;
        }
    }

    public void setLastStoreSync(@NonNull Date date) {
        synchronized (FORMATTER_LOCK) {
            try {
                getSettings().builder().setLaststoresyncV3(mDateFormat.format(date)).exit().save();
            } catch (CblException e) {
                Log.e(TAG, "failed setLastStoreSync", e);
            }
        }
    }

    public String getShoppingListId() {
        String shoppingListId = null;
        try {
            // On CblException the failure is logged and null is returned.
            shoppingListId = mShoppingListFavouriteManager.getFavShoppingListId(getSettings(),getSettings().getFavShoppingLists());
        } catch (CblException e) {
            Log.e(TAG, "failed getShoppingList", e);
        }
        return shoppingListId;
    }

    public void setShoppingList(String shoppingListId) {
        try {
            mShoppingListFavouriteManager.saveFavShoppingList(getSettings(), shoppingListId);
        } catch (CblException e) {
            Log.e(TAG, "failed getShoppingList", e);
        }
        // Items are refreshed even when saving the favourite failed.
        mShoppingItemProxy.refreshItems();
    }


    public void setHomeStoreChanged(boolean homeStoreChanged) {
        try {
            getSettings()
                    .builder()
                    .setHomeStoreChanged(homeStoreChanged)
                    .exit()
                    .save();
        } catch (CblException e) {
            Log.e(TAG, "failed setHomeStoreChanged", e);
        }
    }

    public boolean didHomeStoreChange() {
        return getSettings().getHomeStoreChanged() != null &&
               getSettings().getHomeStoreChanged();
    }

    @Nullable
    public List<String> getLastSelectedStores() {
        return getSettings().getLastSelectedStores();
    }

    public void setStagingDate(String date) {
        try {
            getSettings().builder().setStagingDate(date).exit().save();
        } catch (CblException e) {
            Log.e(TAG, "failed setStagingDate", e);
        }
    }

    public void setShowPostReorgDialog(boolean show) {
        try {
            getSettings().builder().setPostreorg(show).exit().save();
        } catch (CblException e) {
            Log.e(TAG, "failed setShowPostReorgDialog", e);
        }
    }

    public void setShowPreReorgaDialog(boolean show) {
        try {
            getSettings().builder().setPreorg(show).exit().save();
        } catch (CblException e) {
            Log.e(TAG, "failed setShowPreReorgaDialog", e);
        }
    }

    public boolean showPostReorgDialog() {
        return getSettings().getPostreorg() != null &&
               getSettings().getPostreorg();
    }

    public boolean showPreReorgaDialog() {
        return getSettings().getPreorg() != null &&
               getSettings().getPreorg();
    }

    public void setOldPreReorgaDay(int day) {
        try {
            getSettings().builder().setPreorgDay(day).exit().save();
        } catch (CblException e) {
            Log.e(TAG, "failed setOldPreReorgaDay", e);
        }
    }

    public int getOldPreReorgDay() {
        // A day never saved reads as 0.
        return getSettings().getPreorgDay() != null ?
               getSettings().getPreorgDay() : 0;
    }

    public void setSyncOffersMigration(boolean offerSyncMigrated) {
        try {
            getSettings().builder().setSyncOffersMigrated(offerSyncMigrated).exit().save();
        } catch (CblException e) {
            Log.e(TAG, "failed setSyncOffersMigration", e);
        }
    }

    public void setShowPlayStoreFeedbackDialog(boolean show) {
        try {
            getSettings().builder().setPlaystorefeedback(show).exit().save();
        } catch (CblException e) {
            Log.e(TAG, "failed setShowPlayStoreFeedbackDialog", e);
        }
    }

    public boolean showPlayStoreFeedbackDialog() {
        return getSettings().getPlaystorefeedback() != null &&
               getSettings().getPlaystorefeedback();
    }

    public Boolean isTrackingOptInShown() {
        // Returns the stored Boolean as is, null when never set.
        return getSettings().getTrackingOptInShown();
    }

    public void setTrackingOptInShown(boolean trackingShown) {
        try {
            getSettings().builder().setTrackingOptInShown(trackingShown).exit().save();
        } catch (CblException e) {
            Log.e(TAG, "failed setConsentBannerShown", e);
        }
    }
}
